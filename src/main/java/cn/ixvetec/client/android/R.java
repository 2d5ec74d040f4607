package cn.ixvetec.client.android;

public final class R {

	public static final class drawable {
		public static final int hms_cancel = 0x7f0700bd;
	}

	public static final class id {
		public static final int download_info_progress = 0x7f08006d;
		public static final int hms_message_text = 0x7f08009a;
		public static final int hms_progress_bar = 0x7f08009b;
		public static final int hms_progress_text = 0x7f08009c;
	}

	public static final class layout {
		public static final int hms_download_progress = 0x7f0a005a;
	}

	public static final class string {
		public static final int hms_abort = 0x7f0e0086;
		public static final int hms_abort_message = 0x7f0e0087;
		public static final int hms_bindfaildlg_message = 0x7f0e0088;
		public static final int hms_bindfaildlg_title = 0x7f0e0089;
		public static final int hms_cancel = 0x7f0e008a;
		public static final int hms_check_failure = 0x7f0e008b;
		public static final int hms_check_no_update = 0x7f0e008c;
		public static final int hms_checking = 0x7f0e008d;
		public static final int hms_confirm = 0x7f0e008e;
		public static final int hms_download_failure = 0x7f0e008f;
		public static final int hms_download_no_space = 0x7f0e0090;
		public static final int hms_download_retry = 0x7f0e0091;
		public static final int hms_downloading = 0x7f0e0092;
		public static final int hms_downloading_new = 0x7f0e0093;
		public static final int hms_install = 0x7f0e0094;
		public static final int hms_install_message = 0x7f0e0095;
		public static final int hms_retry = 0x7f0e0096;
		public static final int hms_update = 0x7f0e0097;
		public static final int hms_update_message = 0x7f0e0098;
		public static final int hms_update_message_new = 0x7f0e0099;
		public static final int hms_update_title = 0x7f0e009a;
	}
}

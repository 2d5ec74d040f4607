/*
 * Stands in for the school API server's data and rules (see SchoolServer): the read-only content
 * from the seed file, and members, codes, tokens, follows, comments, moments, tips, orders and
 * uploads kept in memory for the run.
 */
package com.dravevio.server;

import com.dravevio.bean.request.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The stand-in's data and what each endpoint does with it. Lists page by pageIndex (from 1) and
 * pageSize (10 when 0) and answer {pageIndex, pageSize, total, rows}. Rows are JSON in the shape
 * of the app's response beans. Callers hold the lock (SchoolServer syncs on this).
 */
class SchoolStore {

    /** A refused request: its status (not "SUCCESS") and message. */
    static final class Refused extends RuntimeException {
        final String status;

        Refused(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One part of a multipart body, also an uploaded image as served. */
    static final class Part {
        final String name;
        final String fileName;
        final String type;
        final byte[] bytes;

        Part(String headers, byte[] bytes) {
            this.name = header(headers, "name=\"");
            this.fileName = header(headers, "filename=\"");
            String type = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            this.type = type != null ? type : "application/octet-stream";
            this.bytes = bytes;
        }

        private static String header(String headers, String key) {
            int at = headers.indexOf(key);
            return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The WeChat app id the app registers with (MainActivity). */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_PARTNER_ID = "1900000109";
    private static final String ALIPAY_APP_ID = "2019000000000001";

    private final Path seedDir;
    private final JsonObject seed;
    private final Consumer<String> log;
    private final SecureRandom random = new SecureRandom();
    private final String wxKey = hex(16);
    private final KeyPair alipayKey;
    private long lastId = 1000;

    private final List<JsonObject> members = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<JsonObject> courseFollows = new ArrayList<>();
    private final List<JsonObject> teacherFollows = new ArrayList<>();
    private final List<JsonObject> courseComments = new ArrayList<>();
    private final List<JsonObject> moments = new ArrayList<>();
    private final List<JsonObject> momentComments = new ArrayList<>();
    private final List<JsonObject> tips = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, Part> uploads = new HashMap<>();

    SchoolStore(Path seedFile, Consumer<String> log) throws IOException {
        this.seedDir = seedFile.toAbsolutePath().getParent();
        this.seed = SchoolServer.GSON.fromJson(Files.readString(seedFile), JsonObject.class);
        this.log = log;
        members.addAll(seed("members"));
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            alipayKey = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // region members, codes and tokens

    /** The member whose token this is; refused with INVALID_TOKEN otherwise. */
    JsonObject member(String token) {
        String id = token == null ? null : tokens.get(token);
        if (id == null) {
            throw new Refused("INVALID_TOKEN", "请先登录");
        }
        return find(members, id, "用户不存在");
    }

    /** Makes a code for the phone; the SMS gateway is out of reach, so the log carries it. */
    Object codesCreate(RqCodesCreateBean b) {
        require(!empty(b.getPhone()), "请输入手机号");
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(b.getPhone(), code);
        log.accept("code for " + b.getPhone() + ": " + code);
        return null;
    }

    /** Takes the phone's code, which serves one request; refused when it is not the one sent. */
    private void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            throw new Refused("INVALID_CODE", "验证码错误");
        }
        codes.remove(phone);
    }

    Object membersRegister(RqMembersRegisterBean b) {
        require(!empty(b.getPhone()) && !empty(b.getPassword()), "请输入手机号和密码");
        if (byPhone(b.getPhone()) != null) {
            throw new Refused("EXISTS", "该手机号已注册");
        }
        checkCode(b.getPhone(), b.getCode());
        String phone = b.getPhone();
        members.add(obj("id", nextId(), "phone", phone, "password", b.getPassword(),
                "name", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "avatar", "", "cate", 1));
        return null;
    }

    Object tokenCreate(RqTokenCreateBean b) {
        JsonObject member = byPhone(b.getPhone());
        if (member == null || !str(member, "password").equals(b.getPassword())) {
            throw new Refused("INVALID_PASSWORD", "账号或密码错误");
        }
        String token = hex(16);
        tokens.put(token, str(member, "id"));
        return obj("id", str(member, "id"), "code", token);
    }

    Object tokenDelete(String token) {
        member(token);
        tokens.remove(token);
        return null;
    }

    Object passwordReset(RqPasswordResetBean b) {
        JsonObject member = byPhone(b.getPhone());
        if (member == null) {
            throw new Refused("NOT_FOUND", "该手机号未注册");
        }
        require(!empty(b.getPassword()), "请输入新密码");
        checkCode(b.getPhone(), b.getCode());
        member.addProperty("password", b.getPassword());
        return null;
    }

    Object passwordUpdate(JsonObject member, RqPasswordUpdateBean b) {
        if (!str(member, "password").equals(b.getOldPassword())) {
            throw new Refused("INVALID_PASSWORD", "原密码错误");
        }
        require(!empty(b.getNewPassword()), "请输入新密码");
        member.addProperty("password", b.getNewPassword());
        return null;
    }

    Object membersShow(JsonObject member, RqMembersShowBean b) {
        JsonObject shown = empty(b.getId()) ? member : find(members, b.getId(), "用户不存在");
        return pick(shown, "id", "name", "phone", "avatar", "cate");
    }

    Object membersUpdate(JsonObject member, RqMembersUpdateBean b) {
        if (!empty(b.getId()) && !b.getId().equals(str(member, "id"))) {
            throw new Refused("FORBIDDEN", "只能修改自己的资料");
        }
        if (!empty(b.getName())) {
            member.addProperty("name", b.getName().trim());
        }
        if (b.getAvatar() != null) {
            member.addProperty("avatar", b.getAvatar());
        }
        return null;
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject member : members) {
            if (str(member, "phone").equals(phone)) {
                return member;
            }
        }
        return null;
    }

    private String name(String memberId) {
        JsonObject member = findOrNull(members, memberId);
        return member == null ? "" : str(member, "name");
    }

    // endregion

    // region read-only content

    Object list(String kind, String key, String value, int pageIndex, int pageSize) {
        return page(where(seed(kind), key, value), pageIndex, pageSize, row -> row);
    }

    /** Courses of a category or tab, or whose name or summary hold the search text. */
    Object coursesList(RqCoursesListBean b) {
        List<JsonObject> rows = where(where(seed("courses"), "cateId", b.getCateId()), "tabId", b.getTabId());
        if (!empty(b.getQuery())) {
            String query = b.getQuery().trim().toLowerCase();
            rows = rows.stream().filter(c -> (str(c, "name") + " " + str(c, "summary")).toLowerCase().contains(query))
                    .collect(Collectors.toList());
        }
        return page(rows, b.getPageIndex(), b.getPageSize(), this::course);
    }

    Object courseShow(String id) {
        return course(find(seed("courses"), id, "课程不存在"));
    }

    /** A course as both the list row and the detail read it. */
    private JsonObject course(JsonObject course) {
        JsonObject row = course.deepCopy();
        JsonObject cate = findOrNull(seed("courseCates"), str(course, "cateId"));
        JsonObject teacher = findOrNull(seed("teachers"), str(course, "teacherId"));
        row.addProperty("cateName", cate == null ? "" : str(cate, "name"));
        row.addProperty("teacherName", teacher == null ? "" : str(teacher, "name"));
        row.addProperty("commentCount", where(courseComments, "courseId", str(course, "id")).size());
        return row;
    }

    Object teachersShow(String id) {
        JsonObject teacher = find(seed("teachers"), id, "老师不存在");
        JsonObject shown = teacher.deepCopy();
        JsonArray courses = new JsonArray();
        JsonArray attachments = new JsonArray();
        for (JsonObject course : where(seed("courses"), "teacherId", id)) {
            courses.add(course(course));
            where(seed("attachments"), "courseId", str(course, "id")).forEach(a -> attachments.add(attachment(a)));
        }
        JsonArray shownMoments = new JsonArray();
        newestFirst(where(moments, "createdBy", str(teacher, "memberId"))).forEach(m -> shownMoments.add(moment(m)));
        shown.add("courses", courses);
        shown.add("courseAttachments", attachments);
        shown.add("moments", shownMoments);
        return shown;
    }

    /** A course's chapters, top level first, each with its video and its child lessons. */
    Object catalogsList(String courseId) {
        List<JsonObject> entries = of(seed("catalogs"), "courseId", courseId).stream()
                .sorted(Comparator.comparingInt(e -> e.get("sort").getAsInt())).collect(Collectors.toList());
        List<JsonObject> top = entries.stream().filter(e -> empty(str(e, "parentId"))).collect(Collectors.toList());
        return page(top, 1, top.size(), chapter -> chapter(chapter, entries));
    }

    private JsonObject chapter(JsonObject entry, List<JsonObject> entries) {
        JsonObject chapter = entry.deepCopy();
        JsonObject video = findOrNull(seed("videos"), str(entry, "videoId"));
        if (video != null) {
            chapter.add("video", video);
        }
        JsonArray children = new JsonArray();
        where(entries, "parentId", str(entry, "id")).forEach(child -> children.add(chapter(child, entries)));
        if (children.size() > 0) {
            chapter.add("children", children);
        }
        return chapter;
    }

    /**
     * Plays a lesson by its catalog id, or a video by its id (CourseActivity sends the video's id
     * for a chapter without lessons); the seed keeps the two kinds of id apart.
     */
    Object coursePlay(String id) {
        JsonObject entry = findOrNull(seed("catalogs"), id);
        return videoPlay(entry != null ? str(entry, "videoId") : id);
    }

    Object videoPlay(String id) {
        JsonObject video = find(seed("videos"), id, "视频不存在");
        return obj("playAuth", hex(24), "videoMeta", pick(video, "videoId", "title", "coverURL"));
    }

    private JsonObject attachment(JsonObject attachment) {
        JsonObject row = pick(attachment, "id", "courseId", "name", "mime");
        JsonObject course = findOrNull(seed("courses"), str(attachment, "courseId"));
        JsonObject teacher = course == null ? null : findOrNull(seed("teachers"), str(course, "teacherId"));
        row.addProperty("creator", teacher == null ? "" : str(teacher, "name"));
        return row;
    }

    /** The attachment a download asks for, for a member (the token comes as a query parameter). */
    JsonObject attachmentToDownload(String token, String id) {
        member(token);
        return find(seed("attachments"), id, "附件不存在");
    }

    /** The attachment's file, named relative to the seed file. */
    Path file(JsonObject attachment) {
        Path file = seedDir.resolve(str(attachment, "file")).normalize();
        if (!file.startsWith(seedDir) || !Files.isRegularFile(file)) {
            throw new Refused("NOT_FOUND", "文件不存在");
        }
        return file;
    }

    // endregion

    // region follows and course comments

    Object courseFollowCreate(JsonObject member, RqCourseFollowCreateBean b) {
        find(seed("courses"), b.getCourseId(), "课程不存在");
        List<JsonObject> mine = where(where(courseFollows, "createdBy", str(member, "id")), "courseId", b.getCourseId());
        if (mine.isEmpty()) {
            mine.add(add(courseFollows, obj("id", nextId(), "courseId", b.getCourseId(), "createdBy", str(member, "id"),
                    "createdAt", now())));
        }
        return obj("id", str(mine.get(0), "id"));
    }

    Object courseFollowList(JsonObject member, RqCourseFollowListBean b) {
        List<JsonObject> rows = where(where(courseFollows, "createdBy", str(member, "id")), "courseId", b.getCourseId());
        return page(newestFirst(rows), b.getPageIndex(), b.getPageSize(), follow -> {
            JsonObject row = follow.deepCopy();
            row.addProperty("creator", name(str(follow, "createdBy")));
            row.add("course", course(find(seed("courses"), str(follow, "courseId"), "课程不存在")));
            return row;
        });
    }

    Object courseFollowDelete(JsonObject member, String id) {
        courseFollows.remove(own(member, courseFollows, id, "关注不存在"));
        return null;
    }

    Object teacherFollowCreate(JsonObject member, RqTeacherFollowCreateBean b) {
        find(seed("teachers"), b.getTeacherId(), "老师不存在");
        List<JsonObject> mine = where(where(teacherFollows, "createdBy", str(member, "id")), "teacherId", b.getTeacherId());
        if (mine.isEmpty()) {
            mine.add(add(teacherFollows, obj("id", nextId(), "teacherId", b.getTeacherId(), "createdBy", str(member, "id"),
                    "createdAt", now())));
        }
        return obj("id", str(mine.get(0), "id"));
    }

    Object teacherFollowList(JsonObject member, RqTeacherFollowListBean b) {
        List<JsonObject> rows = where(where(teacherFollows, "createdBy", str(member, "id")), "teacherId", b.getTeacherId());
        return page(newestFirst(rows), b.getPageIndex(), b.getPageSize(), follow -> {
            JsonObject row = follow.deepCopy();
            row.add("teacher", pick(find(seed("teachers"), str(follow, "teacherId"), "老师不存在"), "id", "name", "avatar"));
            return row;
        });
    }

    Object teacherFollowDelete(JsonObject member, String id) {
        teacherFollows.remove(own(member, teacherFollows, id, "关注不存在"));
        return null;
    }

    Object courseCommentCreate(JsonObject member, RqCourseCommentsCreateBean b) {
        find(seed("courses"), b.getCourseId(), "课程不存在");
        require(!empty(b.getContent()), "评论不能为空");
        String now = now();
        return obj("id", str(add(courseComments, obj("id", nextId(), "courseId", b.getCourseId(), "content", b.getContent(),
                "createdAt", now, "updatedAt", now, "createdBy", str(member, "id"))), "id"));
    }

    Object courseCommentsList(RqCourseCommentsListBean b) {
        List<JsonObject> rows = of(courseComments, "courseId", b.getCourseId());
        return page(newestFirst(rows), b.getPageIndex(), b.getPageSize(), comment -> {
            JsonObject row = comment.deepCopy();
            row.addProperty("creator", name(str(comment, "createdBy")));
            row.addProperty("updater", name(str(comment, "createdBy")));
            return row;
        });
    }

    Object courseCommentDelete(JsonObject member, String id) {
        courseComments.remove(own(member, courseComments, id, "评论不存在"));
        return null;
    }

    // endregion

    // region moments, their comments and uploads

    Object momentCreate(JsonObject member, RqCreateMomentBean b) {
        List<RqCreateMomentBean.Attachment> attachments = b.getAttachments() == null
                ? Collections.emptyList() : b.getAttachments();
        require(!empty(b.getContent()) || !attachments.isEmpty(), "内容不能为空");
        JsonArray shown = new JsonArray();
        for (RqCreateMomentBean.Attachment a : attachments) {
            shown.add(obj("id", nextId(), "cate", a.getCate(), "videoId", a.getVideoId(), "imageUrl", a.getImageUrl()));
        }
        add(moments, obj("id", nextId(), "content", b.getContent() == null ? "" : b.getContent(),
                "location", b.getLocation() == null ? "" : b.getLocation(), "createdAt", now(),
                "createdBy", str(member, "id"), "attachments", shown));
        return null;
    }

    Object momentsList(RqMomentsListBean b) {
        return page(newestFirst(moments), b.getPageIndex(), b.getPageSize(), this::moment);
    }

    /** A moment with its author, the first page of its comments and its paid tips. */
    private JsonObject moment(JsonObject moment) {
        JsonObject row = moment.deepCopy();
        JsonObject author = findOrNull(members, str(moment, "createdBy"));
        row.addProperty("creator", author == null ? "" : str(author, "name"));
        row.addProperty("creatorAvatar", author == null ? "" : str(author, "avatar"));
        JsonObject comments = page(where(momentComments, "momentId", str(moment, "id")), 1, 10, this::momentComment);
        row.add("comments", pick(comments, "total", "rows"));
        List<JsonObject> paid = where(where(tips, "momentId", str(moment, "id")), "status", "1");
        JsonObject paidTips = page(newestFirst(paid), 1, Math.max(paid.size(), 1), this::tip);
        row.add("tips", pick(paidTips, "total", "rows"));
        return row;
    }

    Object momentCommentCreate(JsonObject member, RqCreateMomentCommentBean b) {
        find(moments, b.getMomentId(), "动态不存在");
        require(!empty(b.getContent()), "评论不能为空");
        if (!empty(b.getRepliedCommentId())) {
            find(where(momentComments, "momentId", b.getMomentId()), b.getRepliedCommentId(), "回复的评论不存在");
        }
        return obj("id", str(add(momentComments, obj("id", nextId(), "momentId", b.getMomentId(), "content", b.getContent(),
                "repliedCommentId", b.getRepliedCommentId(), "createdAt", now(), "createdBy", str(member, "id"))), "id"));
    }

    /** A moment's comments, oldest first. */
    Object momentCommentsList(RqMomentsCommentsListBean b) {
        List<JsonObject> rows = of(momentComments, "momentId", b.getMomentId());
        return page(rows, b.getPageIndex(), b.getPageSize(), this::momentComment);
    }

    private JsonObject momentComment(JsonObject comment) {
        JsonObject row = comment.deepCopy();
        row.addProperty("creator", name(str(comment, "createdBy")));
        return row;
    }

    Object momentCommentDelete(JsonObject member, String id) {
        momentComments.remove(own(member, momentComments, id, "评论不存在"));
        return null;
    }

    /** Keeps the file parts and answers the URLs they are served at. */
    List<String> upload(List<Part> parts, String base) {
        List<String> urls = new ArrayList<>();
        for (Part part : parts) {
            if (part.fileName == null) {
                continue;
            }
            int dot = part.fileName.lastIndexOf('.');
            String extension = dot < 0 ? "" : part.fileName.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
            String name = nextId() + extension;
            uploads.put(name, part);
            urls.add(base + "uploads/" + name);
        }
        require(!urls.isEmpty(), "没有图片");
        return urls;
    }

    Part uploaded(String name) {
        return uploads.get(name);
    }

    // endregion

    // region tips and orders

    /** Stores an unpaid tip and answers the payment parameters of its paymentMode. */
    Object tipCreate(JsonObject member, RqMomentTipsCreateBean b) {
        find(moments, b.getMomentId(), "动态不存在");
        requireAmount(b.getAmount(), b.getPaymentMode());
        JsonObject tip = add(tips, obj("id", nextId(), "momentId", b.getMomentId(), "amount", b.getAmount(),
                "paymentMode", b.getPaymentMode(), "status", 0, "createdAt", now(), "createdBy", str(member, "id")));
        return payment(tip, "动态打赏");
    }

    /**
     * Records the payment status the app reports. The app reports a course order's Alipay payment
     * here too (its order reply shares the tips' event, and ids are unique across both), so the id
     * may name an order.
     */
    Object tipUpdate(JsonObject member, RqMomentTipsUpdateBean b) {
        JsonObject tip = own(member, findOrNull(tips, b.getId()) == null ? orders : tips, b.getId(), "打赏不存在");
        tip.addProperty("status", b.getStatus());
        if (b.getPaymentMode() != 0) {
            tip.addProperty("paymentMode", b.getPaymentMode());
        }
        return null;
    }

    /**
     * A member's tips (createdBy) in any state; otherwise the paid tips, of a moment if one is
     * named. Newest first, or by amount when asked.
     */
    Object tipsList(RqMomentsTipsListBean b) {
        List<JsonObject> rows = newestFirst(where(where(tips, "momentId", b.getMomentId()), "createdBy", b.getCreatedBy()));
        if (empty(b.getCreatedBy())) {
            rows = where(rows, "status", "1");
        }
        if ("amount".equals(b.getOrderBy())) {
            Comparator<JsonObject> byAmount = Comparator.comparing(t -> t.get("amount").getAsBigDecimal());
            rows.sort("desc".equalsIgnoreCase(b.getOrder()) ? byAmount.reversed() : byAmount);
        }
        return page(rows, b.getPageIndex(), b.getPageSize(), this::tip);
    }

    private JsonObject tip(JsonObject tip) {
        JsonObject row = tip.deepCopy();
        JsonObject tipper = findOrNull(members, str(tip, "createdBy"));
        row.addProperty("creator", tipper == null ? "" : str(tipper, "name"));
        row.addProperty("avatar", tipper == null ? "" : str(tipper, "avatar"));
        return row;
    }

    /** Stores an unpaid order for the course's price (any other amount is refused) and answers the payment parameters. */
    Object orderCreate(JsonObject member, RqCourseOrdersCreateBean b) {
        JsonObject course = find(seed("courses"), b.getCourseId(), "课程不存在");
        BigDecimal price = course.get("price").getAsBigDecimal();
        requireAmount(b.getAmount(), b.getPaymentMode());
        require(b.getAmount().compareTo(price) == 0, "金额不正确");
        List<JsonObject> mine = where(where(orders, "createdBy", str(member, "id")), "courseId", b.getCourseId());
        if (!where(mine, "status", "1").isEmpty()) {
            throw new Refused("EXISTS", "您已购买此课程");
        }
        JsonObject order = add(orders, obj("id", nextId(), "courseId", b.getCourseId(), "amount", price,
                "paymentMode", b.getPaymentMode(), "status", 0, "createdAt", now(), "createdBy", str(member, "id")));
        return payment(order, str(course, "name"));
    }

    /** The member's orders, of a course and in a state (1: paid) when asked: how a course counts as bought. */
    Object ordersList(JsonObject member, RqCourseOrdersListBean b) {
        List<JsonObject> rows = where(where(orders, "createdBy", str(member, "id")), "courseId", b.getCourseId());
        if (b.getState() != 0) {
            rows = where(rows, "status", String.valueOf(b.getState()));
        }
        return page(newestFirst(rows), b.getPageIndex(), b.getPageSize(), order -> {
            JsonObject row = order.deepCopy();
            row.add("course", course(find(seed("courses"), str(order, "courseId"), "课程不存在")));
            return row;
        });
    }

    private static void requireAmount(BigDecimal amount, int paymentMode) {
        require(amount != null && amount.signum() > 0, "金额不正确");
        require(paymentMode == 1 || paymentMode == 2, "不支持的支付方式");
    }

    /**
     * Payment mode 1: the WeChat pay request (RpMomentTipCreateWxBean), signed as WeChat signs it
     * (MD5 of the sorted fields and the key). Mode 2: the Alipay order string
     * (RpMomentTipCreateAliBean), signed SHA256withRSA.
     */
    private JsonObject payment(JsonObject order, String subject) {
        String id = str(order, "id");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (order.get("paymentMode").getAsInt() == 1) {
            Map<String, String> fields = new TreeMap<>();
            fields.put("appid", WX_APP_ID);
            fields.put("partnerid", WX_PARTNER_ID);
            fields.put("prepayid", "wx" + timestamp + hex(8));
            fields.put("package", "Sign=WXPay");
            fields.put("noncestr", hex(16));
            fields.put("timestamp", timestamp);
            // The prepay id and signature are made up here. WeChat Pay accepts only a prepayid
            // issued by its own order API, with a signature made with the merchant key it holds,
            // so these parameters cannot complete a real WeChat payment; wxKey is random bytes
            // drawn for each run.
            String sign = hash("MD5", join(fields, false) + "&key=" + wxKey).toUpperCase();
            return obj("id", id, "body", obj("appId", WX_APP_ID, "partnerId", WX_PARTNER_ID,
                    "prepayId", fields.get("prepayid"), "packageValue", "Sign=WXPay", "nonceStr", fields.get("noncestr"),
                    "timeStamp", timestamp, "sign", sign));
        }
        JsonObject content = obj("out_trade_no", id, "subject", subject, "product_code", "QUICK_MSECURITY_PAY",
                "total_amount", order.get("amount").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString());
        Map<String, String> fields = new TreeMap<>();
        fields.put("app_id", ALIPAY_APP_ID);
        fields.put("biz_content", SchoolServer.GSON.toJson(content));
        fields.put("charset", "utf-8");
        fields.put("method", "alipay.trade.app.pay");
        fields.put("sign_type", "RSA2");
        fields.put("timestamp", now());
        fields.put("version", "1.0");
        try {
            // The order string is signed with a key pair generated when the store is built. Alipay
            // checks the signature against the public key registered for the app id, so it would
            // refuse this string rather than start a real payment.
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(alipayKey.getPrivate());
            signer.update(join(fields, false).getBytes(StandardCharsets.UTF_8));
            fields.put("sign", Base64.getEncoder().encodeToString(signer.sign()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return obj("id", id, "body", join(fields, true));
    }

    private static String join(Map<String, String> fields, boolean encode) {
        return fields.entrySet().stream()
                .map(e -> e.getKey() + "=" + (encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue()))
                .collect(Collectors.joining("&"));
    }

    // endregion

    // region helpers

    private List<JsonObject> seed(String kind) {
        List<JsonObject> rows = new ArrayList<>();
        if (seed.has(kind)) {
            seed.getAsJsonArray(kind).forEach(row -> rows.add(row.getAsJsonObject()));
        }
        return rows;
    }

    /** The rows whose key equals the value; all of them when the value is empty. */
    private static List<JsonObject> where(List<JsonObject> rows, String key, String value) {
        if (key == null || empty(value)) {
            return new ArrayList<>(rows);
        }
        return rows.stream().filter(row -> str(row, key).equals(value)).collect(Collectors.toList());
    }

    /** The rows whose key equals the value; none when the value is empty. */
    private static List<JsonObject> of(List<JsonObject> rows, String key, String value) {
        return empty(value) ? new ArrayList<>() : where(rows, key, value);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> reversed = new ArrayList<>(rows);
        Collections.reverse(reversed);
        return reversed;
    }

    private static JsonObject page(List<JsonObject> rows, int pageIndex, int pageSize, Function<JsonObject, JsonObject> view) {
        int index = Math.max(pageIndex, 1);
        int size = pageSize > 0 ? pageSize : 10;
        int from = (int) Math.min((long) (index - 1) * size, rows.size());
        JsonArray page = new JsonArray();
        rows.subList(from, Math.min(from + size, rows.size())).forEach(row -> page.add(view.apply(row)));
        return obj("pageIndex", index, "pageSize", size, "total", rows.size(), "rows", page);
    }

    private static JsonObject findOrNull(List<JsonObject> rows, String id) {
        for (JsonObject row : rows) {
            if (id != null && str(row, "id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject find(List<JsonObject> rows, String id, String message) {
        JsonObject row = findOrNull(rows, id);
        if (row == null) {
            throw new Refused("NOT_FOUND", message);
        }
        return row;
    }

    /** The member's own row; refused when it is someone else's. */
    private static JsonObject own(JsonObject member, List<JsonObject> rows, String id, String message) {
        JsonObject row = find(rows, id, message);
        if (!str(row, "createdBy").equals(str(member, "id"))) {
            throw new Refused("FORBIDDEN", "只能操作自己的内容");
        }
        return row;
    }

    private static JsonObject add(List<JsonObject> rows, JsonObject row) {
        rows.add(row);
        return row;
    }

    private static void require(boolean ok, String message) {
        if (!ok) {
            throw new Refused("INVALID_PARAM", message);
        }
    }

    static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.add((String) keysAndValues[i], SchoolServer.GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return row;
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                picked.add(key, row.get(key));
            }
        }
        return picked;
    }

    private String nextId() {
        return String.valueOf(++lastId);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    private static String hash(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion
}

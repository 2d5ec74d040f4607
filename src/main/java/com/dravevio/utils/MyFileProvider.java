package com.dravevio.utils;

import android.support.v4.content.FileProvider;

/**
 * FileProvider的简单封装，子类不需要实现任何方法
 */
public class MyFileProvider extends FileProvider {}

package com.dravevio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraveVioAppTest {

    @Test
    public void logoutForgetsTheUserButNotTheFirstStart() {
        assertEquals("", DraveVioApp.getValue("UserName"));
        DraveVioApp.setValue("Authorization", "token");
        DraveVioApp.setValue("UserName", "Li");
        DraveVioApp.setValue("FirstStart", "hide");

        DraveVioApp.clearUserInfo();

        assertEquals("", DraveVioApp.getValue("Authorization"));
        assertEquals("", DraveVioApp.getValue("UserName"));
        assertEquals("hide", DraveVioApp.getValue("FirstStart"));
    }
}

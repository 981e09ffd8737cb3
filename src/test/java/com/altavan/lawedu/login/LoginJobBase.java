package com.altavan.lawedu.login;

import android.app.Activity;
import android.content.Intent;

import com.altavan.lawedu.JobTest;


import java.util.ArrayList;
import java.util.List;

/** The login tests' base: the screens an activity opened. */
abstract class LoginJobBase extends JobTest {
    /** The screens the activity opened, in order. */
    static List<String> routes(Activity activity) {
        List<String> names = new ArrayList<>();
        for (Intent next; (next = nextScreen(activity)) != null; ) names.add(next.getComponent().getClassName());
        return names;
    }
}

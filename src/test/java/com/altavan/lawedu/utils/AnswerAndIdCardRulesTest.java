package com.altavan.lawedu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that exams (answer strings) and profile edits (ID cards) rest on. */
@RunWith(RobolectricTestRunner.class)
public class AnswerAndIdCardRulesTest {
    @Test
    public void answerHelpers() {
        String answers = "q1:AB|q2:C|q3:A";
        assertEquals("C", TzUtils.getUserAnswerId(answers, "q2"));
        assertEquals("", TzUtils.getUserAnswerId(answers, "q9"));
        assertEquals("AB", TzUtils.getUserAnswerId("12:C|1:AB", "1")); // not the answer of 12, whose entry also holds "1"
        assertTrue(TzUtils.isEqual("CAB", "ABC"));
        assertFalse(TzUtils.isEqual("AB", "ABC"));
        assertFalse(TzUtils.isEqual("", "A"));
        assertEquals("A", TzUtils.userSelectAnswer(0));
        assertEquals("D", TzUtils.userSelectAnswer(3));
        assertEquals("", TzUtils.userSelectAnswer(4));
    }

    @Test
    public void idCardCheck() {
        assertTrue(IDCardUtils.isValidatedAllIdcard("110101199003070011"));
        assertFalse(IDCardUtils.isValidatedAllIdcard("110101199003070012")); // wrong check digit
        assertFalse(IDCardUtils.isValidatedAllIdcard("110101199002300014")); // 30 February
        assertTrue(IDCardUtils.isValidatedAllIdcard("110101900307001")); // the old 15-digit form
        assertFalse(IDCardUtils.isValidatedAllIdcard("11010119900307"));
    }
}

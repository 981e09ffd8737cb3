/*
 * Exam paper response: code and message wrap a data block whose testPaper list holds the
 * questions; every level implements Serializable, so the whole paper can be put into an Intent or
 * Bundle.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

public class ExamTestBean implements Serializable {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean implements Serializable {

        public List<TestPaperBean> testPaper;

        public static class TestPaperBean implements Serializable {
            public String id;
            public String answered;
            public String name;      // HTML
            public String options;   // "A…|B…|…"
            public String tbName;
            public String type;      // 单选, 多选, 判断
            public Exam_test examTest;   // the user's answer, set on the client
        }
    }
}

/*
 * Exam rules for one package: TLP holds the test limits and time windows, TGS lists a grade record
 * per exam type, and USP reports whether study is complete.
 */
package com.altavan.lawedu.bean;

import java.util.List;

public class RuleBean {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public TLPBean TLP;
        public List<TGSBean> TGS;
        public USPBean USP;

        public static class TLPBean {
            public int year;
            public int passLink;
            public int testNum;
            public int againNum;
            public int testTotalScore;
            /**
             * ExamActivity multiplies this by 60000 to get the countdown length in milliseconds,
             * so it is read as minutes.
             */
            public int testLength;
            public String testBeginTime;
            public String testEndTime;
            public String againStartTime;
            public String againEndTime;
            public int isPreventExamsCheat;
        }

        /** Type: 0 mock, 1 formal, 2 make-up. */
        public static class TGSBean {
            public int Type;
            public int gradesNum;
            public int maxGrades;
        }

        public static class USPBean {
            public int isStudyComplete;
        }
    }
}

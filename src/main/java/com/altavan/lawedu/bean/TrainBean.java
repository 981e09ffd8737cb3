/*
 * Serializable holder for a paged list of training records, shaped like the teacher list: code,
 * message and a DataBean with paging fields and a list of ListBean. Every nested class is
 * Serializable, so a whole TrainBean can be serialized as long as its List fields hold
 * serializable implementations.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

public class TrainBean implements Serializable {
    
    public DataBean data;
    public String message;
    public int code;
    
    public static class DataBean implements Serializable {
        public int total;
        public int pageNum;
        public int pageSize;
        public int size;
        public int startRow;
        public int endRow;
        public int pages;
        public int prePage;
        public int nextPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public int navigatePages;
        public int navigateFirstPage;
        public int navigateLastPage;
        public List<ListBean> list;
        public List<Integer> navigatepageNums;
        
        /**
         * One training record. Ids, year and all dates are strings, while state-like fields are
         * ints that default to 0.
         */
        public static class ListBean implements Serializable {
            public String id;
            public String userID;
            public String userName;
            public String packageID;
            public String deptName;
            public String certificate;
            /**
             * The year is text here, unlike the int year in StudyTimeBean, so the two cannot be
             * compared without parsing.
             */
            public String year;
            public int state;
            public int submitState;
            public String sources;
            public int type;
            /**
             * A float, so about 7 significant digits are kept.
             */
            public float hourLine;
            public int isPayTestLibrary;
            public int isExams;
            public String createTime;
            public String updateTime;
            public String packName;
            public String deptUnit;
            public int result;
            public String examId;
            public String position1;
            public int version;
            public int isDeleted;
            public String card;
            /**
             * The training and start/end times are strings, not the long values used in
             * StudyTimeBean. Ordering or comparing them needs parsing first.
             */
            public String trainStart;
            public String trainEnd;
            public String startTime;
            public String endTime;
            /**
             * Defaults to 0.0f when never assigned.
             */
            public float yx_ks;
            public String certificatePath;
        }
    }
}

/*
 * Response for a set of exam records, where data holds a total count and the records themselves.
 * Field names start with capitals, so any name-based mapping has to match that casing exactly.
 */
package com.altavan.lawedu.bean;

import java.util.List;

/**
 * 查询考试记录
 */
public class ExamRecordBean {

    public int    code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int          total;
        public List<ListBean> list;

        public static class ListBean {

            public String ID;
            public String CreateTime;
            public String UpdateTime;
            public int    Version;
            public int    IsDeleted;
            /**
             * State, Rank and Txno arrive as strings, while Grades and PassLink are ints and
             * compare directly without parsing.
             */
            public String State;
            public String BeginTime;
            public String UserPackageID;
            public String TestLibraryPackageID;
            public int    Grades;   /*成绩 正数整数 ,未完成 :0  :考试进行中：-1*/
            public int    PassLink; /*及格线  正数整数*/
            public int    Certificate; /*证书模板  正数整数*/
            public String CertificatePath;
            public String CertificateName;
            public String Rank;     /*排名*/
            public String Answers;
            public int    Type;
            public String TestEquipment;
            public String BZ;
            public String Txno;
            public int    tlpYear;
            public String deptName;
            public String tlpMakeLevel;
            public String tlpName;
            public int    tlpType;  /*测试配置  6=固定测试  7=机动测试*/
        }
    }
}

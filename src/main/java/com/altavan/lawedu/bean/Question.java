/*
 * Question list held directly under data; each entry mirrors an ExamTestBean paper question but
 * keeps id as an int and has no slot for the user's answer.
 */
package com.altavan.lawedu.bean;

import java.io.Serializable;
import java.util.List;

public class Question implements Serializable {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public int id;
        public String answered;
        public String name;      // HTML
        public String options;   // "A…|B…|…"
        public String tbName;
        public String type;
    }
}

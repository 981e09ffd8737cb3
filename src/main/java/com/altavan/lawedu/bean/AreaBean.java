/*
 * Holder for an area response read through getters: a result block with errorCode and a list of
 * areas, each giving a numeric id and three name strings.
 */
package com.altavan.lawedu.bean;

import java.util.List;

public class AreaBean {

    private ResultBean result;
    private List<AreasBean> areas;

    public ResultBean getResult() {
        return result;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    public static class ResultBean {
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }
    }

    /** p, m, c: province, city and county names. */
    public static class AreasBean {
        /**
         * Numeric key of the area, separate from the three name strings below.
         */
        private int id;
        private String p;
        private String m;
        private String c;

        public int getId() {
            return id;
        }

        public String getP() {
            return p;
        }

        public String getM() {
            return m;
        }

        public String getC() {
            return c;
        }
    }
}

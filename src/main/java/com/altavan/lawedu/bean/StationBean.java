/*
 * Station types read through getters: a result block with errorCode and a station_types list whose
 * entries carry their own id, a name, and statype_id and area_id linking them to a type and an
 * area.
 */
package com.altavan.lawedu.bean;

import java.util.List;

public class StationBean {

    private ResultBean result;
    private List<StationTypesBean> station_types;

    public ResultBean getResult() {
        return result;
    }

    public List<StationTypesBean> getStation_types() {
        return station_types;
    }

    public static class ResultBean {
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }
    }

    public static class StationTypesBean {
        /**
         * Own key of the entry, distinct from statype_id and area_id.
         */
        private int id;
        private String name;
        private int statype_id;
        private int area_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStatype_id() {
            return statype_id;
        }

        public int getArea_id() {
            return area_id;
        }
    }
}

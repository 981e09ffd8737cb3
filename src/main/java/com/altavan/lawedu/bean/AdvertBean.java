/*
 * Holder for an advert response: a result block with errorCode and a list of adverts, each
 * exposing only a newsurl string, read through getters only.
 */
package com.altavan.lawedu.bean;

import java.util.List;

public class AdvertBean {

    private ResultBean result;
    private List<AdvertsBean> adverts;

    public ResultBean getResult() {
        return result;
    }

    public List<AdvertsBean> getAdverts() {
        return adverts;
    }

    public static class ResultBean {
        private int errorCode;

        public int getErrorCode() {
            return errorCode;
        }
    }

    public static class AdvertsBean {
        private String newsurl;

        public String getNewsurl() {
            return newsurl;
        }
    }
}

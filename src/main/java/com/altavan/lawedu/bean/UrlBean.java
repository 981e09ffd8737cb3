/*
 * Holder for a video playback response: a code and message, plus a DataBean with a request id, a
 * list of play entries and base video details. Field names keep their capitalized form, such as
 * PlayInfoList and PlayURL, and are accessed directly as public fields.
 */
package com.altavan.lawedu.bean;

import java.util.List;

public class UrlBean {

    public DataBean data;
    public String message;
    public int code;

    public static class DataBean {

        /**
         * Null until assigned. Reaching a play URL goes through PlayInfoList, then PlayInfo, then
         * an element, and each step may be null.
         */
        public PlayInfoListBean PlayInfoList;
        public String RequestId;
        public VideoBaseBean VideoBase;

        public static class PlayInfoListBean {
            /**
             * An empty list and a null list are different cases here, and callers must handle both
             * before indexing.
             */
            public List<PlayInfoBean> PlayInfo;

            public static class PlayInfoBean {

                public String Bitrate;
                public String CreationTime;
                public String Definition;
                /**
                 * Durations, bitrate and fps are strings, so arithmetic on them needs parsing
                 * first.
                 */
                public String Duration;
                public int Encrypt;
                public String Format;
                public String Fps;
                public int Height;
                public String JobId;
                public String ModificationTime;
                public String NarrowBandType;
                public String PlayURL;
                public String PreprocessStatus;
                /**
                 * An int, so sizes above Integer.MAX_VALUE (2147483647) do not fit.
                 */
                public int Size;
                public String Specification;
                public String Status;
                public String StreamType;
                public int Width;
            }
        }

        public static class VideoBaseBean {

            public String CoverURL;
            public String CreationTime;
            public String Duration;
            public String MediaType;
            public String OutputType;
            public String Status;
            public String Title;
            public String TranscodeMode;
            public String VideoId;
        }
    }
}

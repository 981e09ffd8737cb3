/*
 * Parcelable model of a chapter and its child lessons, so a whole tree can travel between Android
 * components as one parcel. ChapterBean writes its string fields and then its children list, and
 * each child is parceled through ChildrenBean's own CREATOR. In each class the constructor reads
 * fields in exactly the order writeToParcel writes them; adding, removing or reordering a field in
 * one place without the other shifts every later value. Apart from parceling, both classes are
 * plain getter and setter holders.
 */
package com.altavan.lawedu.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChapterBean  implements Parcelable {


    /**
     * id : 24967
     * matter : 第一课
     * type : 2
     * obj : 0
     * video_id : 8037
     * is_test : 2
     * file_name :shixiao.pptx

     * children
     */

    private String                id;
    /**
     * Every chapter-level field, ids included, is a String, whereas the same names in ChildrenBean
     * are ints; values copied between the two need converting.
     */
    private String                matter;
    private String                type;
    private String                obj;
    private String                video_id;
    private String                is_test;
    private String                file_name;
    /**
     * Written and read with the typed-list Parcel calls, which keep a null list as null and run
     * each element through ChildrenBean.CREATOR.
     */
    private ArrayList<ChildrenBean> children;

    /**
     * This is the only constructor, so outside this package and its subclasses a ChapterBean comes
     * from a Parcel via CREATOR. Its reads must mirror writeToParcel field for field.
     */
    protected ChapterBean(Parcel in) {
        this.id = in.readString();
        this.matter = in.readString();
        this.type = in.readString();
        this.obj = in.readString();
        this.video_id = in.readString();
        this.is_test = in.readString();
        this.file_name = in.readString();
        this.children = in.createTypedArrayList(ChildrenBean.CREATOR);
    }
    /**
     * Lets the framework rebuild single instances and arrays when unparceling; Parcelable requires
     * the field to be named CREATOR.
     */
    public static final Creator<ChapterBean> CREATOR = new Creator<ChapterBean>() {
        @Override
        public ChapterBean createFromParcel(Parcel in) {
            return new ChapterBean(in);
        }

        @Override
        public ChapterBean[] newArray(int size) {
            return new ChapterBean[size];
        }
    };

    /**
     * flags are ignored; the seven strings go first and the children list last, matching the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.matter);
        dest.writeString(this.type);
        dest.writeString(this.obj);
        dest.writeString(this.video_id);
        dest.writeString(this.is_test);
        dest.writeString(this.file_name);
        dest.writeTypedList(this.children);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getIs_test() {
        return is_test;
    }

    public void setIs_test(String is_test) {
        this.is_test = is_test;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this chapter.
     */
    public ArrayList<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * A lesson or section under a chapter, with numeric ids and extra study-progress fields; it is
     * parceled on its own and also as an element of ChapterBean's children.
     */
    public static class ChildrenBean implements Parcelable {


        /**
         * id : 24967
         * matter : 第一课
         * type : 2
         * obj : 0
         * video_id : 8037
         * is_test : 2
         * file_name :shixiao.pptx
         * video_name :
         */

        private int id;
        /**
         * id, type, obj, video_id and is_test are ints here, unlike the String fields of the same
         * names in ChapterBean.
         */
        private String matter;
        private int    type;
        private int    obj;
        private int  video_id;
        private int is_test;
        private String file_name;
        private String  video_name;

        /**
         * The only long field; it is written with writeLong and read with readLong, and swapping
         * either for an int call would misalign every later value.
         */
        private  long   bf_time;   /*播放时间*/
        private  String   c_img;    /*课程封面*/
        private String c_name;
        private  String   chapter;

        private int class_id;  /*课程ID*/
        private int list;   /*章ID*/
        private int mat_list;  /*节ID*/
        private int parent_id; /*上级的class_id*/
        private String  ppt_name;   /*PPT 文件名*/
        private int sc_long;   /*学习分钟数*/
        private int sc_type;
        private int video_hours;
        private int b_long;
        private int is_fin;
        private String l_video_id;
        private String video_url;
        /**
         * Public and mutable, yet both flags are parceled too, so a selection or update mark
         * survives a trip through a Parcel.
         */
        public boolean flagSelected=false;
        public boolean isUpdate=false;

        /**
         * Reads 26 values: the 24 fields in writeToParcel order, mixing ints, strings and one
         * long, then the two flags as bytes.
         */
        protected ChildrenBean(Parcel in) {
            this.id = in.readInt();
            this.matter = in.readString();
            this.type = in.readInt();
            this.obj = in.readInt();
            this.video_id = in.readInt();
            this.is_test = in.readInt();
            this.file_name = in.readString();
            this.video_name = in.readString();
            this.bf_time = in.readLong();
            this.c_img = in.readString();
            this.c_name = in.readString();
            this.chapter = in.readString();
            this.class_id = in.readInt();
            this.list = in.readInt();
            this.mat_list = in.readInt();
            this.parent_id = in.readInt();
            this.ppt_name = in.readString();
            this.sc_long = in.readInt();
            this.sc_type = in.readInt();
            this.video_hours = in.readInt();
            this.b_long = in.readInt();
            this.is_fin = in.readInt();
            this.l_video_id = in.readString();
            this.video_url = in.readString();
            // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
            this.flagSelected = in.readByte() != 0;
            this.isUpdate = in.readByte() != 0;
        }

        public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
            @Override
            public ChildrenBean createFromParcel(Parcel in) {
                return new ChildrenBean(in);
            }

            @Override
            public ChildrenBean[] newArray(int size) {
                return new ChildrenBean[size];
            }
        };

        /**
         * Writes in the same order the constructor reads; flags are ignored.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.matter);
            dest.writeInt(this.type);
            dest.writeInt(this.obj);
            dest.writeInt(this.video_id);
            dest.writeInt(this.is_test);
            dest.writeString(this.file_name);
            dest.writeString(this.video_name);
            dest.writeLong(this.bf_time);
            dest.writeString(this.c_img);
            dest.writeString(this.c_name);
            dest.writeString(this.chapter);
            dest.writeInt(this.class_id);
            dest.writeInt(this.list);
            dest.writeInt(this.mat_list);
            dest.writeInt(this.parent_id);
            dest.writeString(this.ppt_name);
            dest.writeInt(this.sc_long);
            dest.writeInt(this.sc_type);
            dest.writeInt(this.video_hours);
            dest.writeInt(this.b_long);
            dest.writeInt(this.is_fin);
            dest.writeString(this.l_video_id);
            dest.writeString(this.video_url);
            // Each boolean goes out as a single byte, 1 for true and 0 for false, matching the
            // nonzero test in the constructor.
            dest.writeByte((byte) (this.flagSelected ? 1 : 0));
            dest.writeByte((byte) (this.isUpdate ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getL_video_id() {
            return l_video_id;
        }

        public void setL_video_id(String l_video_id) {
            this.l_video_id = l_video_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public boolean isUpdate() {
            return isUpdate;
        }

        public void setUpdate(boolean update) {
            isUpdate = update;
        }

        /**
         * Declared Integer while the field is int: the getter boxes the value and the matching
         * setter unboxes it, so passing null to setVideo_hours, setB_long or setIs_fin throws
         * NullPointerException.
         */
        public Integer getVideo_hours() {
            return video_hours;
        }

        public void setVideo_hours(Integer video_hours) {
            this.video_hours = video_hours;
        }

        public Integer getB_long() {
            return b_long;
        }

        public void setB_long(Integer b_long) {
            this.b_long = b_long;
        }

        public Integer getIs_fin() {
            return is_fin;
        }

        public void setIs_fin(Integer is_fin) {
            this.is_fin = is_fin;
        }

        public long getBf_time() {
            return bf_time;
        }

        public void setBf_time(long bf_time) {
            this.bf_time = bf_time;
        }

        public String getC_img() {
            return c_img;
        }

        public void setC_img(String c_img) {
            this.c_img = c_img;
        }

        public String getC_name() {
            return c_name;
        }

        public void setC_name(String c_name) {
            this.c_name = c_name;
        }

        public String getChapter() {
            return chapter;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public int getList() {
            return list;
        }

        public void setList(int list) {
            this.list = list;
        }

        public int getMat_list() {
            return mat_list;
        }

        public void setMat_list(int mat_list) {
            this.mat_list = mat_list;
        }

        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public String getPpt_name() {
            return ppt_name;
        }

        public void setPpt_name(String ppt_name) {
            this.ppt_name = ppt_name;
        }

        public int getSc_long() {
            return sc_long;
        }

        public void setSc_long(int sc_long) {
            this.sc_long = sc_long;
        }

        public int getSc_type() {
            return sc_type;
        }

        public void setSc_type(int sc_type) {
            this.sc_type = sc_type;
        }

        public String getMatter() {
            return matter;
        }

        public void setMatter(String matter) {
            this.matter = matter;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getObj() {
            return obj;
        }

        public void setObj(int obj) {
            this.obj = obj;
        }

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public int getIs_test() {
            return is_test;
        }

        public void setIs_test(int is_test) {
            this.is_test = is_test;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }
    }
}

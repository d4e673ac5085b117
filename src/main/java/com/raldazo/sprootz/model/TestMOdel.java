/*
 * Maps a test reply whose "data" list holds questions. Each question has a text field and an
 * option list for each of six languages. Options carry two flags, select and isMore, that have no
 * annotation; Gson reads them under their field names, and both start false.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TestMOdel {
    @SerializedName("status")
    public String status;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public ArrayList<MainListModel> mainlist = new ArrayList<>();

        /**
         * For each language, a text field pairs with an option list, for example english with
         * english_option. The Tamil list's Java field is tamil_option rather than matching the
         * other names that end in _list.
         */
        public static class MainListModel {
            @SerializedName("id")
            public String id;
            @SerializedName("category_id")
            public String category_id;

            @SerializedName("english")
            public String english;
            @SerializedName("english_option")
            public ArrayList<list> english_list= new ArrayList<>();

            @SerializedName("hindi")
            public String hindi;
            @SerializedName("hindi_option")
            public ArrayList<list> hindi_list= new ArrayList<>();

            @SerializedName("urdu")
            public String urdu;
            @SerializedName("urdu_option")
            public ArrayList<list> urdu_list= new ArrayList<>();

            @SerializedName("bengali")
            public String bengali;
            @SerializedName("bengali_option")
            public ArrayList<list> bengali_list= new ArrayList<>();

            @SerializedName("malayalam")
            public String malayalam;
            @SerializedName("malayalam_option")
            public ArrayList<list> malayalam_list= new ArrayList<>();

            @SerializedName("tamil")
            public String tamil;
            @SerializedName("tamil_option")
            public ArrayList<list> tamil_option= new ArrayList<>();

        }

    /**
     * Each language list holds its own instances. Setting select on an english option does not
     * change the hindi option that has the same id.
     */
    public static  class list {
            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            public boolean select = false;
        /**
         * setMore and isMore() read and write this field. Gson writes it in JSON under the key
         * "isMore".
         */
        public boolean isMore = false;

        public boolean isMore() {
            return isMore;
        }

        public void setMore(boolean more) {
            isMore = more;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }


        public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

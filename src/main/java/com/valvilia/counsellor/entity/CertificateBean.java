/*
 * Holds the members of a closed topic who may receive an e-certificate. Each member row is
 * Parcelable, so the list can travel in an Intent or Bundle together with the screen's check mark.
 * The Parcel constructor reads fields in exactly the order and types that writeToParcel writes
 * them.
 */
package com.valvilia.counsellor.entity;

import java.util.List;

/**
 * The answer of taskElecCard/sendCert: the members of a closed topic that may get an e-certificate. check is the screen's own mark.
 */
public class CertificateBean {

    private int result;
    private String message;
    private List<ResponseBean> response;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean implements android.os.Parcelable {
        private int dataId;
        private int type;
        private String expertName;
        private String duty;
        private String portrait;
        /**
         * Not part of the answer in use, so it starts false after parsing and only setCheck
         * changes it.
         */
        private boolean check;

        public ResponseBean() {
        }

        /**
         * The reads must match writeToParcel exactly: int, int, three strings, then a byte.
         * Changing the order on one side without the other misreads every later field.
         */
        protected ResponseBean(android.os.Parcel in) {
            dataId = in.readInt();
            type = in.readInt();
            expertName = in.readString();
            duty = in.readString();
            portrait = in.readString();
            // A boolean travels as a byte, and any nonzero value reads back as true.
            check = in.readByte() != 0;
        }

        /**
         * The Parcelable contract requires this field; the framework calls createFromParcel to
         * rebuild a row and newArray to size typed arrays.
         */
        public static final Creator<ResponseBean> CREATOR = new Creator<ResponseBean>() {
            @Override
            public ResponseBean createFromParcel(android.os.Parcel in) {
                return new ResponseBean(in);
            }

            @Override
            public ResponseBean[] newArray(int size) {
                return new ResponseBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the row holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeInt(dataId);
            dest.writeInt(type);
            dest.writeString(expertName);
            dest.writeString(duty);
            dest.writeString(portrait);
            // true is written as 1 and false as 0, which the constructor reads back.
            dest.writeByte((byte) (check ? 1 : 0));
        }

        public int getDataId() {
            return dataId;
        }

        public int getType() {
            return type;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getDuty() {
            return duty;
        }

        public String getPortrait() {
            return portrait;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * The screen's selection toggle; nothing else in the row depends on it.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

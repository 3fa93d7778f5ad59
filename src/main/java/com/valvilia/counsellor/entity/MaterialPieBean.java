/*
 * The response is a list of tag groups, each with the tag text, a file count and its files. A
 * group row extends AbstractExpandableItem over the file type, and both levels implement
 * MultiItemEntity, so an expandable adapter from the same library can draw groups and files with
 * different layouts, told apart by item types 0 and 1. AbstractExpandableItem keeps its sub-items
 * in its own list rather than in taskReferenceFileJsons, so the parsed files must be passed in
 * through its sub-item methods before expanding a group shows them.
 */
package com.valvilia.counsellor.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The tag distribution of a topic's materials (taskReference/tagsDistribution): one group per tag,
 * with its file count and its files. A group is an expandable row whose sub-rows are its files.
 */
public class MaterialPieBean {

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

    public static class ResponseBean extends AbstractExpandableItem<ResponseBean.TaskReferenceFileJsonsBean> implements MultiItemEntity {

        private String tags;
        /**
         * A count taken as sent by the answer; it is not computed from the size of
         * taskReferenceFileJsons.
         */
        private int num;
        /**
         * The parsed files of this group. Null if absent, and separate from the expandable item's
         * own sub-item list.
         */
        private List<TaskReferenceFileJsonsBean> taskReferenceFileJsons;

        public String getTags() {
            return tags;
        }

        public int getNum() {
            return num;
        }

        public List<TaskReferenceFileJsonsBean> getTaskReferenceFileJsons() {
            return taskReferenceFileJsons;
        }

        @Override
        public int getItemType() {
            // 0 marks the group level and must stay different from the file level's 1; otherwise
            // the adapter cannot choose the right layout.
            return 0; // ExpandableItemAdapter.TYPE_LEVEL_0
        }

        public static class TaskReferenceFileJsonsBean implements MultiItemEntity {

            private int dataId;
            private String referenceName;
            private String fileName;
            private String fileType;
            /** 3: a collected file, shown as its PDF. */
            private int collectType;
            /**
             * encoderUrl is a fifth link besides the reference, render, pdf and image URLs; any of
             * them may be null.
             */
            private String encoderUrl;
            private String referenceUrl;
            private String renderUrl;
            private String pdfUrl;
            private String imageUrl;

            public int getDataId() {
                return dataId;
            }

            public String getReferenceName() {
                return referenceName;
            }

            public String getFileName() {
                return fileName;
            }

            public String getFileType() {
                return fileType;
            }

            public int getCollectType() {
                return collectType;
            }

            public String getEncoderUrl() {
                return encoderUrl;
            }

            public String getReferenceUrl() {
                return referenceUrl;
            }

            public String getRenderUrl() {
                return renderUrl;
            }

            public String getPdfUrl() {
                return pdfUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            @Override
            public int getItemType() {
                // 1 marks a file row nested under its tag group.
                return 1; // ExpandableItemAdapter.TYPE_LEVEL_1
            }
        }
    }
}

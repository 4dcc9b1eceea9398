package com.minevex.parent.entity;

import java.util.List;

/**
 * 老师评论 as sent, with its replies
 */
public class CommentsDataEntity extends CommentsEntity {

    private List<CommentsEntity> replyList;

    /**
     * The replies are plain CommentsEntity rows. The list is null when none are sent.
     */
    public List<CommentsEntity> getReplyList() {
        return replyList;
    }
}

/*
 * Serializable bean for one search and its evaluation: an id, the search's date, place code, user
 * and user id, the content, an isCorrect flag and the evaluation date, each reached through a
 * plain getter and setter.
 */
package cn.syvatec.realestate.supervise.exchange.model;

import java.io.Serializable;
import java.util.Date;

public class SearchEvaluation implements Serializable {

    private String id;
    /**
     * Both dates are mutable java.util.Date objects, and the getter and setter hand over the same
     * instance, so a caller that changes a returned Date changes this bean as well.
     */
    private Date evaluationDate;
    /**
     * A String rather than a boolean, so any text is accepted and callers compare its values as
     * text.
     */
    private String isCorrect;
    private Date searchDate;
    private String searchLocationCode;
    private String searchUser;
    private String searchUserId;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getEvaluationDate() {
        return evaluationDate;
    }

    public void setEvaluationDate(Date evaluationDate) {
        this.evaluationDate = evaluationDate;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public Date getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }

    public String getSearchLocationCode() {
        return searchLocationCode;
    }

    public void setSearchLocationCode(String searchLocationCode) {
        this.searchLocationCode = searchLocationCode;
    }

    public String getSearchUser() {
        return searchUser;
    }

    public void setSearchUser(String searchUser) {
        this.searchUser = searchUser;
    }

    public String getSearchUserId() {
        return searchUserId;
    }

    public void setSearchUserId(String searchUserId) {
        this.searchUserId = searchUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

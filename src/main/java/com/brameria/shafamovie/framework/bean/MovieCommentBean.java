/*
 * Holds one movie comment, with its text, the score given and the author's username, through plain
 * getters and setters.
 */
package com.brameria.shafamovie.framework.bean;

/**
 * 影片评论
 */
public class MovieCommentBean {

	private String comment;

	/**
	 * A whole number; no range is enforced here.
	 */
	private int score;

	private String username;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}

/*
 * Mutable holder for one match outcome: a similarity score starting at 0 and the isPeekMatching
 * flag starting at false, each set and read through plain accessors.
 */
package com.quadario.match;

/**
 * This is MatchResult class.
 */
public class MatchResult {

	private boolean isPeekMatching = false;
	
	private double similarity = 0;
	
	public double getSimilarity() {
		return similarity;
	}

	public void setSimilarity(double similarity) {
		this.similarity = similarity;
	}

	public boolean isPeekMatching() {
		return isPeekMatching;
	}

	public void setPeekMatching(boolean peekMatching) {
		isPeekMatching = peekMatching;
	}
}

// Stand-in for Votifier.
package com.vexsoftware.votifier.model;

/**
 * Unlike Votifier's class, this extends no Bukkit Event.
 */
public class VotifierEvent {
	private final Vote vote;

	public VotifierEvent(Vote vote) {
		this.vote = vote;
	}

	public Vote getVote() {
		return vote;
	}
}

/*
 * Report categories. Each carries a label equal to its constant name, and toString returns that
 * label.
 */
package app.online.chat;

public enum ReportCategory {
	Avatar("Avatar"),
	Chat("Chat"),
	Cheating("Cheating"),
	Other("Other");

	public final String label;

	private ReportCategory(String label) {
		this.label = label;
	}
	@Override
	public String toString() {
		return label;
	}
}

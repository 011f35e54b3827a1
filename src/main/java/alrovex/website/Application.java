/*
 * A plain bean of five strings, each set by FetchDataTask.parse from the JSON key of the same name
 * and read back through its getter; a field stays null until its setter runs, and nothing checks
 * or converts the text.
 */
package alrovex.website;

import java.io.Serializable;

/**
 * One update from the web service; Updates passes the list of them to UpdateFragmentExpand.
 */
public class Application implements Serializable {
	/**
	 * Declared so the serialized form keeps one fixed version instead of a value computed from the
	 * class's members.
	 */
	private static final long serialVersionUID = 1L;
	private String news_id;
	private String title;
	private String publishdate;
	private String news_type_id;
	private String description;

	public String getNews_id() {
		return news_id;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPublishdate() {
		return publishdate;
	}

	public void setPublishdate(String publishdate) {
		this.publishdate = publishdate;
	}

	public String getNews_type_id() {
		return news_type_id;
	}

	public void setNews_type_id(String news_type_id) {
		this.news_type_id = news_type_id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}

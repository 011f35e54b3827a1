/*
 * A Serializable bean of four strings, filled by FetchDataTaskImageAlbum.parse from the JSON keys
 * of the same names; the album test serves absolute URLs in both path fields.
 */
package alrovex.website;

import java.io.Serializable;

/**
 * One album image from the web service; ImageAlbum passes the list of them to ImageAlbumSingle.
 */
public class Image implements Serializable {
	/**
	 * Fixed so a serialized list in an Intent reads back into the same class version.
	 */
	private static final long serialVersionUID = 1L;
	private String header;
	private String description;
	private String thumbnailpath;
	private String url_image_large;

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getThumbnailpath() {
		return thumbnailpath;
	}

	public void setThumbnailpath(String thumbnailpath) {
		this.thumbnailpath = thumbnailpath;
	}

	public String getUrl_image_large() {
		return url_image_large;
	}

	public void setUrl_image_large(String url_image_large) {
		this.url_image_large = url_image_large;
	}
}

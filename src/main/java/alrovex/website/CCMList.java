/*
 * A mutable bean of seven strings, filled by FetchDataTaskCCM.parse from the JSON keys of the same
 * names; unlike Application and Image it is not Serializable, so a list of it cannot go into an
 * Intent as a Serializable extra.
 */
package alrovex.website;

/**
 * One council member from the web service, as CCM lists it.
 */
public class CCMList {
	private String name;
	private String designation;
	/**
	 * Holds an absolute image URL in the served data; the test expects it as the list row's photo
	 * and inside an img tag on CCMDetails.
	 */
	private String photopath;
	private String address;
	private String email;
	private String contactno;
	private String mobileno;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public String getPhotopath() {
		return photopath;
	}

	public void setPhotopath(String photopath) {
		this.photopath = photopath;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getContactno() {
		return contactno;
	}

	public void setContactno(String contactno) {
		this.contactno = contactno;
	}

	public String getMobileno() {
		return mobileno;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}
}

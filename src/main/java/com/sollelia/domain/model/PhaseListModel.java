/*
 * Serializable BaseModel subclass holding six private String fields behind plain getters and
 * setters, with no conversion or validation.
 */
package com.sollelia.domain.model;

public class PhaseListModel extends BaseModel{
	
	

	private static final long serialVersionUID = -7696186299030060686L;
	/**
	 * Being private, these fields are skipped by BaseModel.JsonToModel, which scans public fields
	 * only; they can only be set through the setters.
	 */
	private String phaseNumber;
	private String timestamp;
	private String paseStatus;
	private String repayAll;
	private String repayInterest;
	private String repayPrincipal;
	

	
	public String getPhaseNumber() {
		return phaseNumber;
	}
	public void setPhaseNumber(String phaseNumber) {
		this.phaseNumber = phaseNumber;
	}
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public String getPaseStatus() {
		return paseStatus;
	}
	public void setPaseStatus(String paseStatus) {
		this.paseStatus = paseStatus;
	}
	public String getRepayAll() {
		return repayAll;
	}
	public void setRepayAll(String repayAll) {
		this.repayAll = repayAll;
	}
	public String getRepayInterest() {
		return repayInterest;
	}
	public void setRepayInterest(String repayInterest) {
		this.repayInterest = repayInterest;
	}
	public String getRepayPrincipal() {
		return repayPrincipal;
	}
	/**
	 * Amounts such as repayPrincipal are kept as text, so no rounding or arithmetic happens in
	 * this class.
	 */
	public void setRepayPrincipal(String repayPrincipal) {
		this.repayPrincipal = repayPrincipal;
	}
	

}

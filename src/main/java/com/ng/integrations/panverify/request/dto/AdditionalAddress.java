/*
 * Holds seven free-text address fields with value-based equality, all of them Strings, State and
 * PinCode included. equals and hashCode read every field through its getter in declaration order.
 * Two instances with the same field values therefore compare equal and hash alike, and toString
 * prints every field.
 */
package com.ng.integrations.panverify.request.dto;

/**
 * Mutable bean with only the default constructor; every field stays null until its setter is
 * called.
 */
public class AdditionalAddress {

  private String FlatNoPlotNoHouseNo;
  private String BldgNoSocietyName;
  private String RoadNoNameAreaLocality;
  private String City;
  private String Landmark;
  private String State;
  private String PinCode;

  public String getFlatNoPlotNoHouseNo() {
    return FlatNoPlotNoHouseNo;
  }

  public String getBldgNoSocietyName() {
    return BldgNoSocietyName;
  }

  public String getRoadNoNameAreaLocality() {
    return RoadNoNameAreaLocality;
  }

  public String getCity() {
    return City;
  }

  public String getLandmark() {
    return Landmark;
  }

  public String getState() {
    return State;
  }

  public String getPinCode() {
    return PinCode;
  }

  /**
   * No setter checks format or length; each stores whatever it is given, null included.
   */
  public void setFlatNoPlotNoHouseNo(final String FlatNoPlotNoHouseNo) {
    this.FlatNoPlotNoHouseNo = FlatNoPlotNoHouseNo;
  }

  public void setBldgNoSocietyName(final String BldgNoSocietyName) {
    this.BldgNoSocietyName = BldgNoSocietyName;
  }

  public void setRoadNoNameAreaLocality(final String RoadNoNameAreaLocality) {
    this.RoadNoNameAreaLocality = RoadNoNameAreaLocality;
  }

  public void setCity(final String City) {
    this.City = City;
  }

  public void setLandmark(final String Landmark) {
    this.Landmark = Landmark;
  }

  public void setState(final String State) {
    this.State = State;
  }

  public void setPinCode(final String PinCode) {
    this.PinCode = PinCode;
  }

  @Override
  public boolean equals(final Object o) {
    // The same instance returns true before any field is read.
    if (o == this) return true;
    if (!(o instanceof AdditionalAddress)) return false;
    final AdditionalAddress other = (AdditionalAddress) o;
    // canEqual is asked of the other object, so a subclass that overrides it to reject a plain
    // AdditionalAddress keeps equals symmetric in both directions.
    if (!other.canEqual(this)) return false;
    final Object this$FlatNoPlotNoHouseNo = this.getFlatNoPlotNoHouseNo();
    final Object other$FlatNoPlotNoHouseNo = other.getFlatNoPlotNoHouseNo();
    // Two nulls count as equal; a null on just one side, or differing strings, returns false at
    // the first mismatch without checking later fields.
    if (this$FlatNoPlotNoHouseNo == null
        ? other$FlatNoPlotNoHouseNo != null
        : !this$FlatNoPlotNoHouseNo.equals(other$FlatNoPlotNoHouseNo)) return false;
    final Object this$BldgNoSocietyName = this.getBldgNoSocietyName();
    final Object other$BldgNoSocietyName = other.getBldgNoSocietyName();
    if (this$BldgNoSocietyName == null
        ? other$BldgNoSocietyName != null
        : !this$BldgNoSocietyName.equals(other$BldgNoSocietyName)) return false;
    final Object this$RoadNoNameAreaLocality = this.getRoadNoNameAreaLocality();
    final Object other$RoadNoNameAreaLocality = other.getRoadNoNameAreaLocality();
    if (this$RoadNoNameAreaLocality == null
        ? other$RoadNoNameAreaLocality != null
        : !this$RoadNoNameAreaLocality.equals(other$RoadNoNameAreaLocality))
      return false;
    final Object this$City = this.getCity();
    final Object other$City = other.getCity();
    if (this$City == null ? other$City != null : !this$City.equals(other$City))
      return false;
    final Object this$Landmark = this.getLandmark();
    final Object other$Landmark = other.getLandmark();
    if (this$Landmark == null
        ? other$Landmark != null
        : !this$Landmark.equals(other$Landmark)) return false;
    final Object this$State = this.getState();
    final Object other$State = other.getState();
    if (this$State == null ? other$State != null : !this$State.equals(other$State))
      return false;
    final Object this$PinCode = this.getPinCode();
    final Object other$PinCode = other.getPinCode();
    if (this$PinCode == null
        ? other$PinCode != null
        : !this$PinCode.equals(other$PinCode)) return false;
    return true;
  }

  /**
   * True for this class and any subclass; equals calls it on the argument, not on this.
   */
  protected boolean canEqual(final Object other) {
    return other instanceof AdditionalAddress;
  }

  @Override
  public int hashCode() {
    // Each field folds in as result * 59 plus its hash, or 43 for null. A null first field gives 1
    // * 59 + 43 = 102, and the next field multiplies that by 59 before adding, so field order
    // changes the result and int arithmetic wraps on overflow.
    final int PRIME = 59;
    int result = 1;
    final Object $FlatNoPlotNoHouseNo = this.getFlatNoPlotNoHouseNo();
    result =
        result * PRIME
            + ($FlatNoPlotNoHouseNo == null ? 43 : $FlatNoPlotNoHouseNo.hashCode());
    final Object $BldgNoSocietyName = this.getBldgNoSocietyName();
    result =
        result * PRIME
            + ($BldgNoSocietyName == null ? 43 : $BldgNoSocietyName.hashCode());
    final Object $RoadNoNameAreaLocality = this.getRoadNoNameAreaLocality();
    result =
        result * PRIME
            + ($RoadNoNameAreaLocality == null
                ? 43
                : $RoadNoNameAreaLocality.hashCode());
    final Object $City = this.getCity();
    result = result * PRIME + ($City == null ? 43 : $City.hashCode());
    final Object $Landmark = this.getLandmark();
    result = result * PRIME + ($Landmark == null ? 43 : $Landmark.hashCode());
    final Object $State = this.getState();
    result = result * PRIME + ($State == null ? 43 : $State.hashCode());
    final Object $PinCode = this.getPinCode();
    result = result * PRIME + ($PinCode == null ? 43 : $PinCode.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Null fields print as the text null, in declaration order.
    return "AdditionalAddress(FlatNoPlotNoHouseNo="
        + this.getFlatNoPlotNoHouseNo()
        + ", BldgNoSocietyName="
        + this.getBldgNoSocietyName()
        + ", RoadNoNameAreaLocality="
        + this.getRoadNoNameAreaLocality()
        + ", City="
        + this.getCity()
        + ", Landmark="
        + this.getLandmark()
        + ", State="
        + this.getState()
        + ", PinCode="
        + this.getPinCode()
        + ")";
  }
}

/*
 * Holds a postal address as six Strings plus an int State, with value-based equality over all
 * seven. equals and hashCode test State first, then the String fields in declaration order, while
 * toString follows declaration order. Address is a separate class from AdditionalAddress, whose
 * State is a String, so instances of the two never compare equal.
 */
package com.ng.integrations.panverify.request.dto;

public class Address {

  private String FlatNoPlotNoHouseNo;
  private String BldgNoSocietyName;
  private String RoadNoNameAreaLocality;
  private String City;
  private String Landmark;
  /**
   * Primitive int, so an unset State reads as 0 rather than null and cannot be told apart from an
   * explicit 0.
   */
  private int State;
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

  public int getState() {
    return State;
  }

  public String getPinCode() {
    return PinCode;
  }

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

  public void setState(final int State) {
    this.State = State;
  }

  public void setPinCode(final String PinCode) {
    this.PinCode = PinCode;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof Address)) return false;
    final Address other = (Address) o;
    if (!other.canEqual(this)) return false;
    // State is compared with != as a primitive before any String field, so it needs no null
    // handling.
    if (this.getState() != other.getState()) return false;
    final Object this$FlatNoPlotNoHouseNo = this.getFlatNoPlotNoHouseNo();
    final Object other$FlatNoPlotNoHouseNo = other.getFlatNoPlotNoHouseNo();
    // Null on both sides counts as equal; the method returns false at the first field that
    // differs.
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
    final Object this$PinCode = this.getPinCode();
    final Object other$PinCode = other.getPinCode();
    if (this$PinCode == null
        ? other$PinCode != null
        : !this$PinCode.equals(other$PinCode)) return false;
    return true;
  }

  /**
   * equals calls this on the argument, letting a subclass that overrides it decline equality with
   * a plain Address in both directions.
   */
  protected boolean canEqual(final Object other) {
    return other instanceof Address;
  }

  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    // State enters as its raw value with no null substitute, so an unset State gives 1 * 59 + 0 =
    // 59. Each String field then multiplies by 59 and adds its hash, or 43 for null, wrapping on
    // int overflow.
    result = result * PRIME + this.getState();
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
    final Object $PinCode = this.getPinCode();
    result = result * PRIME + ($PinCode == null ? 43 : $PinCode.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // State prints as a number, 0 when never set, and null Strings print as null.
    return "Address(FlatNoPlotNoHouseNo="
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

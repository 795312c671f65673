/*
 * One-field String holder with value-based equals, hashCode and toString.
 */
package com.ng.integrations.panverify.request.dto;

public class AdditionalAddressFlag {

  private String Flag;

  public String getFlag() {
    return Flag;
  }

  public void setFlag(final String Flag) {
    this.Flag = Flag;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof AdditionalAddressFlag)) return false;
    final AdditionalAddressFlag other = (AdditionalAddressFlag) o;
    // canEqual is called on the argument, so a subclass that overrides it keeps equality
    // symmetric.
    if (!other.canEqual(this)) return false;
    final Object this$Flag = this.getFlag();
    final Object other$Flag = other.getFlag();
    if (this$Flag == null ? other$Flag != null : !this$Flag.equals(other$Flag))
      return false;
    return true;
  }

  protected boolean canEqual(final Object other) {
    return other instanceof AdditionalAddressFlag;
  }

  @Override
  public int hashCode() {
    // A null Flag hashes to 1 * 59 + 43 = 102; otherwise the result is 59 plus the string's own
    // hash, wrapping on int overflow.
    final int PRIME = 59;
    int result = 1;
    final Object $Flag = this.getFlag();
    result = result * PRIME + ($Flag == null ? 43 : $Flag.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "AdditionalAddressFlag(Flag=" + this.getFlag() + ")";
  }
}

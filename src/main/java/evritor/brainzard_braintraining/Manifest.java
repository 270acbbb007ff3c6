/*
 * Holds this app's C2D_MESSAGE permission name as a string constant.
 */
package evritor.brainzard_braintraining;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "evritor.brainzard_braintraining.permission.C2D_MESSAGE";
  }
}

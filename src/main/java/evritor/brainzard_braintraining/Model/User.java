package evritor.brainzard_braintraining.Model;

/**
 * The Users/<uid> record. Public fields plus an empty constructor let a mapper fill an instance
 * field by field.
 */
public class User {
    public String username;
    public String email;

    public User() {}
}

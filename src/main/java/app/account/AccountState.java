/*
 * Holds one static sign-in flag, read through isAuthenticated; tests set the public field
 * directly.
 */
package app.account;

/**
 * The signed-in account. Nothing in the app signs a user in, so no account is authenticated.
 */
public final class AccountState {

    public static boolean authenticated = false;

    private AccountState() {
    }

    public static boolean isAuthenticated() {
        return authenticated;
    }
}

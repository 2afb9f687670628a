package auth;

// Stand-in for firebase-auth's internal logger (renamed); only the type is used.
public class AuthLogger {
}

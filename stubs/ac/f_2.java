// Stand-in for Firebase Installations' TokenResult.ResponseCode (R8 name).
package ac;

public enum f_2 {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}

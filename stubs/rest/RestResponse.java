// Stand-in for Retrofit's Response.
package rest;

public class RestResponse {
}

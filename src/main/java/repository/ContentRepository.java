package repository;

import app.util.ApiConfig;
import utils.ApiClient;

/**
 * Holds the request helper and the session together.
 */
public final class ContentRepository {

    public final ApiClient apiClient;
    public final ApiConfig apiConfig;

    /**
     * Both are stored as given; nothing is created or checked here.
     */
    public ContentRepository(ApiClient apiClient, ApiConfig apiConfig) {
        this.apiClient = apiClient;
        this.apiConfig = apiConfig;
    }
}

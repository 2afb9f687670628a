/*
 * Runs one of seven background loads, each chosen by which constructor built the task, and each
 * turning the JSON text read from a request body into list items or a rating result. The
 * constructor fixes taskKind and the listener. onPreExecute calls that listener's onStart,
 * loadInBackground parses on the worker thread and returns "1" or "0", and deliverResult hands
 * that flag with the status, message and results fields back to the listener on the UI thread. The
 * status, message, listener and results fields are shared between the background parse and the
 * later callbacks. For kind 6 they hold the rating reply rather than their usual contents.
 */
package app.radio;

import android.os.AsyncTask;

import app.util.ApiConfig;

import app.callback.CallbackDispatcher;
import app.ui.DispatchHandler;

import config.AppConfig;

import okhttp3.RequestBody;

import java.util.ArrayList;

import listeners.CategoryListener;
import listeners.CountryListener;
import listeners.HomeListener;
import listeners.PodcastsListener;
import listeners.RadioListener;
import listeners.RatingListener;

import network.StreamUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import items.BannerItem;
import items.CategoryItem;
import items.CountryItem;
import items.HomeSection;
import items.PodcastItem;
import items.RadioItem;

/**
 * Declared with the raw AsyncTask type, so doInBackground takes Object[] and returns Object;
 * onPostExecute casts that Object back to the "1"/"0" string.
 */
public final class ContentLoadTask extends AsyncTask {

    /**
     * Passed to StreamUtils.readString at the start of every parse branch; the resulting text must
     * be a JSON object with an "LANTEVIK_APP" key.
     */
    public final RequestBody body;
    /**
     * For kinds 0–5 this is an ArrayList that the parse appends to and deliverResult passes on;
     * for kind 6 it holds the ApiConfig, which is cast to RatingListener for the callbacks.
     */
    public final Object results;
    // Selects which response is parsed and which listener is notified
    public final int taskKind;
    /**
     * Set from the "success" field of a status entry in most kinds, but from "MSG" in kind 6 and
     * in the kind 3 fallback.
     */
    public String status;
    /**
     * Normally the "MSG" text; kind 6 stores "rate_avg" here and later parses it as an int, and
     * the kind 3 fallback stores "success" here.
     */
    public String message;
    /**
     * Holds the callback object for kinds 0–5; kind 6 overwrites it with the "success" string,
     * which deliverResult casts back to String.
     */
    public Object listener;

    /**
     * Category listing, kind 0. onPreExecute and deliverResult cast the handler to
     * CategoryListener, so at runtime it must implement that interface or a ClassCastException
     * follows.
     */
    public ContentLoadTask(DispatchHandler dispatchHandler, RequestBody requestBody) {
        this.taskKind = 0;
        this.results = new ArrayList();
        this.status = "0";
        this.message = "";
        this.listener = dispatchHandler;
        this.body = requestBody;
    }

    /**
     * Podcast episode listing, kind 2; the parsed episodes become RadioItem objects.
     */
    public ContentLoadTask(CallbackDispatcher callbackDispatcher, RequestBody requestBody) {
        this.taskKind = 2;
        this.results = new ArrayList();
        this.status = "0";
        this.message = "";
        this.listener = callbackDispatcher;
        this.body = requestBody;
    }

    /**
     * Country listing, kind 1; items are CountryItem objects built from "countries_name" and
     * "countries_image".
     */
    public ContentLoadTask(CountryListener countryListener, RequestBody requestBody) {
        this.taskKind = 1;
        this.results = new ArrayList();
        this.status = "0";
        this.message = "";
        this.listener = countryListener;
        this.body = requestBody;
    }

    /**
     * Podcast listing, kind 4; items are PodcastItem objects keyed by "pid".
     */
    public ContentLoadTask(PodcastsListener podcastsListener, RequestBody requestBody) {
        this.taskKind = 4;
        this.results = new ArrayList();
        this.status = "0";
        this.message = "";
        this.listener = podcastsListener;
        this.body = requestBody;
    }

    /**
     * Radio listing, kind 5, parsed by parseRadios.
     */
    public ContentLoadTask(RadioListener radioListener, RequestBody requestBody) {
        this.taskKind = 5;
        this.results = new ArrayList();
        this.status = "0";
        this.message = "";
        this.listener = radioListener;
        this.body = requestBody;
    }

    /**
     * Home screen, kind 3, chosen by the three-argument overload. The dispatcher is cast to
     * HomeListener in the callbacks, so it must implement that interface. status starts as "" and
     * message as "1", and both keep those values if the home object parses without a fallback.
     */
    public ContentLoadTask(CallbackDispatcher callbackDispatcher, RequestBody requestBody, int type) {
        this.taskKind = 3;
        this.results = new ArrayList();
        this.status = "";
        this.message = "1";
        this.listener = callbackDispatcher;
        this.body = requestBody;
    }

    /**
     * Rating submission, kind 6. results gets no list here. It holds the ApiConfig, later cast to
     * RatingListener. listener and message both start as "0", so if the reply has no "rate_avg"
     * then Integer.parseInt(message) in deliverResult yields 0.
     */
    public ContentLoadTask(ApiConfig apiConfig, RequestBody requestBody) {
        this.taskKind = 6;
        this.status = "";
        this.message = "0";
        this.listener = "0";
        this.results = apiConfig;
        this.body = requestBody;
    }

    /**
     * Builds RadioItem objects from each non-status entry of the array and appends them to
     * results. It returns "1" when the whole array parses. Any missing key or wrong type ends the
     * loop with "0", and items added before the failing entry stay in results.
     */
    private String parseRadios() {
        Boolean enabled = AppConfig.enabled;
        String responseText = StreamUtils.readString(this.body);
        try {
            // The payload is always an array under "LANTEVIK_APP". An entry that has "success" is
            // a status record, not a radio.
            JSONArray radioArray = new JSONObject(responseText).getJSONArray("LANTEVIK_APP");
            // Entries are handled in array order, so if several status entries appear, the last
            // one's success/MSG wins.
            for (int i = 0; i < radioArray.length(); i++) {
                JSONObject jsonRadio = radioArray.getJSONObject(i);
                if (!jsonRadio.has("success")) {
                    String radioId = jsonRadio.getString("id");
                    String categoryId = jsonRadio.getString("cat_id");
                    String title = jsonRadio.getString("radio_title");
                    String url = jsonRadio.getString("radio_url");
                    // Spaces are percent-encoded for use in a URL, e.g. "my logo.png" becomes
                    // "my%20logo.png".
                    String imageUrl = jsonRadio.getString("image").replace(" ", "%20");
                    // An empty image becomes the literal four-letter string "null", not a Java
                    // null, so item consumers must compare against that text.
                    if (imageUrl.equals("")) {
                        imageUrl = "null";
                    }
                    String avgRating = jsonRadio.getString("averageRating");
                    String totalRatings = jsonRadio.getString("totalRate");
                    String categoryName = jsonRadio.getString("category_name");
                    String totalViews = jsonRadio.getString("total_views");
                    // The value is discarded, but getBoolean still throws if "is_premium" is
                    // absent or not a boolean, which makes the whole parse return "0".
                    jsonRadio.getBoolean("is_premium");
                    Boolean favorite = Boolean.valueOf(jsonRadio.getBoolean("is_favourite"));
                    // Argument order matters. Views come before the category name here, while the
                    // JSON reads category_name before total_views.
                    RadioItem radioContent = new RadioItem(radioId, categoryId, title, url, imageUrl, avgRating, totalRatings, totalViews, categoryName, favorite);
                    ((ArrayList) this.results).add(radioContent);
                } else {
                    // A status entry contributes no item; it only updates status and message for
                    // deliverResult.
                    this.status = jsonRadio.getString("success");
                    this.message = jsonRadio.getString("MSG");
                }
            }
            // "1" means the JSON was read without error, not that items were found; an array
            // holding only a status entry still gives "1" with an empty results list.
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Runs on the worker thread and dispatches on taskKind. Kinds 0–4 are parsed inline, kind 5
     * goes to parseRadios, and the default branch handles kind 6, the only other value any
     * constructor sets. The returned "1"/"0" becomes deliverResult's argument. strArr is not read.
     */
    public final String loadInBackground(String... strArr) {
        switch (this.taskKind) {
            case 0:
                try {
                    Boolean enabled = AppConfig.enabled;
                    String responseText = StreamUtils.readString(this.body);
                    // Fails with "0" if the root is not an object or "LANTEVIK_APP" is not an
                    // array; the home kind is the one that accepts an object there.
                    JSONArray jArr = new JSONObject(responseText).getJSONArray("LANTEVIK_APP");
                    for (int i2 = 0; i2 < jArr.length(); i2++) {
                        JSONObject obj = jArr.getJSONObject(i2);
                        // A "success" key marks a status record; every other entry must carry
                        // "cid", "category_name" and "category_image" or the branch returns "0".
                        if (!obj.has("success")) {
                            String catId = obj.getString("cid");
                            String title2 = obj.getString("category_name");
                            // Same encoding as the radios: spaces become %20, and an empty value
                            // becomes the string "null".
                            String image = obj.getString("category_image").replace(" ", "%20");
                            if (image.equals("")) {
                                image = "null";
                            }
                            CategoryItem category = new CategoryItem(catId, title2, image);
                            ((ArrayList) this.results).add(category);
                        } else {
                            // Status records only update status and message; the last one in the
                            // array wins.
                            this.status = obj.getString("success");
                            this.message = obj.getString("MSG");
                        }
                    }
                    return "1";
                } catch (Exception e) {
                    e.printStackTrace();
                    // Categories appended before the exception remain in results and are still
                    // delivered with "0".
                    return "0";
                }

            // Country listing, parsed the same way as categories but with the country keys.
            case 1:
                try {
                    Boolean enabled1 = AppConfig.enabled;
                    String requestContent = StreamUtils.readString(this.body);
                    JSONArray jArr = new JSONObject(requestContent).getJSONArray("LANTEVIK_APP");
                    for (int i2 = 0; i2 < jArr.length(); i2++) {
                        JSONObject obj = jArr.getJSONObject(i2);
                        if (!obj.has("success")) {
                            String countryId = obj.getString("cid");
                            String countryName = obj.getString("countries_name");
                            // Same image rule: spaces become %20 and an empty value becomes
                            // "null".
                            String countryImage = obj.getString("countries_image").replace(" ", "%20");
                            if (countryImage.equals("")) {
                                countryImage = "null";
                            }
                            CountryItem country = new CountryItem(countryId, countryName, countryImage);
                            ((ArrayList) this.results).add(country);
                        } else {
                            this.status = obj.getString("success");
                            this.message = obj.getString("MSG");
                        }
                    }
                    return "1";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0";
                }

            // Podcast episodes, kind 2.
            case 2: {
                Boolean check = AppConfig.enabled;
                // readString runs before the try here, so anything it throws is not converted into
                // a "0" result.
                String requestBody = StreamUtils.readString(this.body);
                try {
                    JSONArray jArr = new JSONObject(requestBody).getJSONArray("LANTEVIK_APP");
                    for (int i2 = 0; i2 < jArr.length(); i2++) {
                        JSONObject obj = jArr.getJSONObject(i2);
                        if (!obj.has("success")) {
                            String itemId = obj.getString("id");
                            String podcastId = obj.getString("podcast_id");
                            String title = obj.getString("episode_title");
                            String link = obj.getString("episode_url");
                            String podcastName = obj.getString("podcast_name");
                            String imageUrl = obj.getString("podcast_image").replace(" ", "%20");
                            if (imageUrl.equals("")) {
                                imageUrl = "null";
                            }
                            // Episodes reuse RadioItem. podcast_id fills the category-id slot,
                            // podcast_name fills the category-name slot, the three count fields
                            // are fixed at "0", and favourite is false.
                            RadioItem radio = new RadioItem(itemId, podcastId, title, link, imageUrl, "0", "0", "0", podcastName, Boolean.FALSE);
                            ((ArrayList) this.results).add(radio);
                        } else {
                            this.status = obj.getString("success");
                            this.message = obj.getString("MSG");
                        }
                    }
                    return "1";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0";
                }
            }

            // The home response is an object under "LANTEVIK_APP", unlike the array used by the
            // other kinds. Parsing is split into two try blocks so the object can be reused by the
            // fallback below.
            case 3: {
                // Declared outside the first try so the catch of the second try can read the array
                // form from the same parsed object.
                JSONObject jObj;
                try {
                    Boolean enabled = AppConfig.enabled;
                    String responseText = StreamUtils.readString(this.body);
                    // Only unreadable JSON fails at this stage, and it returns "0" without
                    // touching status or message.
                    jObj = new JSONObject(responseText);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0";
                }
                try {
                    JSONArray jArr;
                    String imageUrl;
                    // Throws if "LANTEVIK_APP" is an array, as in a status-only reply. Control
                    // then moves to the fallback catch, after any sections already added.
                    JSONObject obj = jObj.getJSONObject("LANTEVIK_APP");
                    // Sections are appended in a fixed order: slider, recently played, latest,
                    // trending, then server-defined sections in array order.
                    if (obj.has("slider")) {
                        jArr = obj.getJSONArray("slider");
                        // The first argument is false for these built-in sections and true for the
                        // server-defined ones below; the last argument is the section type string.
                        HomeSection sliderSection = new HomeSection(false, "", "Home Banners", "slider");
                        ArrayList slides = new ArrayList();
                        for (int i3 = 0; i3 < jArr.length(); i3++) {
                            JSONObject slideObj = jArr.getJSONObject(i3);
                            String bannerId = slideObj.getString("bid");
                            String bannerTitle = slideObj.getString("banner_title");
                            String info = slideObj.getString("banner_info");
                            imageUrl = slideObj.getString("banner_image").replace(" ", "%20");
                            if (imageUrl.equals("")) {
                                imageUrl = "null";
                            }
                            BannerItem banner = new BannerItem(bannerId, bannerTitle, info, imageUrl);
                            slides.add(banner);
                        }
                        // The slider section is added even when "slider" is an empty array, unlike
                        // the three radio sections that follow.
                        sliderSection.sliders = slides;
                        ((ArrayList) this.results).add(sliderSection);
                    }
                    // Recently played, latest and trending each parse entries exactly like
                    // parseRadios, with no status-entry check. They add a section only when the
                    // array has at least one entry.
                    if (obj.has("recently_radio")) {
                        jArr = obj.getJSONArray("recently_radio");
                        if (jArr.length() > 0) {
                            HomeSection recentSection = new HomeSection(false, "", "Recently Played", "recent");
                            ArrayList recentList = new ArrayList();
                            for (int i4 = 0; i4 < jArr.length(); i4++) {
                                JSONObject items = jArr.getJSONObject(i4);
                                String idLoc = items.getString("id");
                                String catIdLoc = items.getString("cat_id");
                                String nameLoc = items.getString("radio_title");
                                String urlLoc = items.getString("radio_url");
                                String rawImgUrl = items.getString("image").replace(" ", "%20");
                                // Spaces become %20, and an empty image becomes the string "null".
                                String imgUrlLoc = rawImgUrl.equals("") ? "null" : rawImgUrl;
                                String avgRatingLoc = items.getString("averageRating");
                                String totalRatingLoc = items.getString("totalRate");
                                String catNameLoc = items.getString("category_name");
                                String viewsLoc = items.getString("total_views");
                                items.getBoolean("is_premium");
                                Boolean favLoc = Boolean.valueOf(items.getBoolean("is_favourite"));
                                RadioItem radioLoc = new RadioItem(idLoc, catIdLoc, nameLoc, urlLoc, imgUrlLoc, avgRatingLoc, totalRatingLoc, viewsLoc, catNameLoc, favLoc);
                                recentList.add(radioLoc);
                            }
                            recentSection.radios = recentList;
                            ((ArrayList) this.results).add(recentSection);
                        }
                    }
                    // Same per-entry parsing as the recently played section, stored under type
                    // "latest".
                    if (obj.has("latest_radio")) {
                        jArr = obj.getJSONArray("latest_radio");
                        if (jArr.length() > 0) {
                            HomeSection sectionLatest = new HomeSection(false, "", "latest radio", "latest");
                            ArrayList latestList = new ArrayList();
                            for (int i5 = 0; i5 < jArr.length(); i5++) {
                                JSONObject entry = jArr.getJSONObject(i5);
                                String idLoc = entry.getString("id");
                                String catIdLoc = entry.getString("cat_id");
                                String nameLoc = entry.getString("radio_title");
                                String urlLoc = entry.getString("radio_url");
                                String rawImgUrl = entry.getString("image").replace(" ", "%20");
                                String imgUrlLoc = rawImgUrl.equals("") ? "null" : rawImgUrl;
                                String avgRatingLoc = entry.getString("averageRating");
                                String totalRatingLoc = entry.getString("totalRate");
                                String catNameLoc = entry.getString("category_name");
                                String viewsLoc = entry.getString("total_views");
                                entry.getBoolean("is_premium");
                                Boolean favLoc = Boolean.valueOf(entry.getBoolean("is_favourite"));
                                RadioItem radioLoc = new RadioItem(idLoc, catIdLoc, nameLoc, urlLoc, imgUrlLoc, avgRatingLoc, totalRatingLoc, viewsLoc, catNameLoc, favLoc);
                                latestList.add(radioLoc);
                            }
                            sectionLatest.radios = latestList;
                            ((ArrayList) this.results).add(sectionLatest);
                        }
                    }
                    // Same per-entry parsing, stored under type "trending".
                    if (obj.has("trending_radio")) {
                        jArr = obj.getJSONArray("trending_radio");
                        if (jArr.length() > 0) {
                            HomeSection trendSection = new HomeSection(false, "", "Trending Radio", "trending");
                            ArrayList trendList = new ArrayList();
                            for (int i6 = 0; i6 < jArr.length(); i6++) {
                                JSONObject entry = jArr.getJSONObject(i6);
                                String idLoc = entry.getString("id");
                                String catIdLoc = entry.getString("cat_id");
                                String nameLoc = entry.getString("radio_title");
                                String urlLoc = entry.getString("radio_url");
                                String rawImgUrl = entry.getString("image").replace(" ", "%20");
                                String imgUrlLoc = rawImgUrl.equals("") ? "null" : rawImgUrl;
                                String avgRatingLoc = entry.getString("averageRating");
                                String totalRatingLoc = entry.getString("totalRate");
                                String catNameLoc = entry.getString("category_name");
                                String viewsLoc = entry.getString("total_views");
                                entry.getBoolean("is_premium");
                                Boolean favLoc = Boolean.valueOf(entry.getBoolean("is_favourite"));
                                RadioItem radioLoc = new RadioItem(idLoc, catIdLoc, nameLoc, urlLoc, imgUrlLoc, avgRatingLoc, totalRatingLoc, viewsLoc, catNameLoc, favLoc);
                                trendList.add(radioLoc);
                            }
                            trendSection.radios = trendList;
                            ((ArrayList) this.results).add(trendSection);
                        }
                    }
                    // Each server-defined section carries its id, title and type plus a
                    // "home_content" array whose entry shape depends on the type.
                    if (obj.has("home_sections")) {
                        jArr = obj.getJSONArray("home_sections");
                        for (int j = 0; j < jArr.length(); j++) {
                            JSONObject section = jArr.getJSONObject(j);
                            String sectionId = section.getString("home_id");
                            String sectionTitle = section.getString("home_title");
                            String sectionType = section.getString("home_type");
                            // Built before its content is known, so a section is appended even
                            // when its type is unrecognised.
                            HomeSection homeSection = new HomeSection(true, sectionId, sectionTitle, sectionType);
                            JSONArray contentArr = section.getJSONArray("home_content");
                            int typeIdx;
                            // Maps the type string to an index for the chain below. For example
                            // "podcasts" gives 2, so the content is read as PodcastItem objects
                            // into the podcasts field.
                            switch (sectionType) {
                                case "category":
                                    typeIdx = 0;
                                    break;
                                case "radio":
                                    typeIdx = 3;
                                    break;
                                case "podcasts":
                                    typeIdx = 2;
                                    break;
                                case "countries":
                                    typeIdx = 1;
                                    break;
                                default:
                                    // An unknown type leaves every content list on the section
                                    // unset, and content is not read at all.
                                    typeIdx = -1;
                                    break;
                            }
                            // Category, country and podcast content all use the generic "post_id",
                            // "post_title" and "post_image" keys.
                            if (typeIdx == 0) {
                                ArrayList catList = new ArrayList();
                                for (int i7 = 0; i7 < contentArr.length(); i7++) {
                                    JSONObject content = contentArr.getJSONObject(i7);
                                    String pid = content.getString("post_id");
                                    String ptitle = content.getString("post_title");
                                    imageUrl = content.getString("post_image").replace(" ", "%20");
                                    if (imageUrl.equals("")) {
                                        imageUrl = "null";
                                    }
                                    CategoryItem catItem = new CategoryItem(pid, ptitle, imageUrl);
                                    catList.add(catItem);
                                }
                                // Category content is stored in the categories field; the other
                                // content lists of this section are not set here.
                                homeSection.categories = catList;
                            } else if (typeIdx == 1) {
                                ArrayList countryList = new ArrayList();
                                for (int i7 = 0; i7 < contentArr.length(); i7++) {
                                    JSONObject content = contentArr.getJSONObject(i7);
                                    String pid = content.getString("post_id");
                                    String ptitle = content.getString("post_title");
                                    imageUrl = content.getString("post_image").replace(" ", "%20");
                                    if (imageUrl.equals("")) imageUrl = "null";
                                    CountryItem countryItem = new CountryItem(pid, ptitle, imageUrl);
                                    countryList.add(countryItem);
                                }
                                // Country content goes into the countries field.
                                homeSection.countries = countryList;
                            } else if (typeIdx == 2) {
                                ArrayList pdList = new ArrayList();
                                for (int i7 = 0; i7 < contentArr.length(); i7++) {
                                    JSONObject content = contentArr.getJSONObject(i7);
                                    String pid = content.getString("post_id");
                                    String ptitle = content.getString("post_title");
                                    imageUrl = content.getString("post_image").replace(" ", "%20");
                                    if (imageUrl.equals("")) imageUrl = "null";
                                    PodcastItem podcastItem = new PodcastItem(pid, ptitle, imageUrl);
                                    pdList.add(podcastItem);
                                }
                                // Podcast content goes into the podcasts field.
                                homeSection.podcasts = pdList;
                            } else if (typeIdx == 3) {
                                ArrayList rdList = new ArrayList();
                                for (int i7 = 0; i7 < contentArr.length(); i7++) {
                                    JSONObject content = contentArr.getJSONObject(i7);
                                    String idLoc = content.getString("id");
                                    String catIdLoc = content.getString("cat_id");
                                    String nameLoc = content.getString("radio_title");
                                    String urlLoc = content.getString("radio_url");
                                    String rawImgUrl = content.getString("image").replace(" ", "%20");
                                    String imgUrlLoc = rawImgUrl.equals("") ? "null" : rawImgUrl;
                                    String avgRatingLoc = content.getString("averageRating");
                                    String totalRatingLoc = content.getString("totalRate");
                                    String catNameLoc = content.getString("category_name");
                                    String viewsLoc = content.getString("total_views");
                                    content.getBoolean("is_premium");
                                    Boolean favLoc = Boolean.valueOf(content.getBoolean("is_favourite"));
                                    RadioItem radioLoc = new RadioItem(idLoc, catIdLoc, nameLoc, urlLoc, imgUrlLoc, avgRatingLoc, totalRatingLoc, viewsLoc, catNameLoc, favLoc);
                                    rdList.add(radioLoc);
                                }
                                // Radio content uses the full radio entry shape, the same as
                                // parseRadios, and is stored in the radios field.
                                homeSection.radios = rdList;
                            }
                            ((ArrayList) this.results).add(homeSection);
                        }
                        // Both exits report "1" whether or not "home_sections" was present.
                        return "1";
                    }
                    return "1";
                } catch (Exception e2) {
                    // Read the status entry from the array form of the response instead
                    try {
                        // Fallback when the object form failed: the first entry of the array form
                        // is read as the status record.
                        JSONObject arr = jObj.getJSONArray("LANTEVIK_APP").getJSONObject(0);
                        // Here "success" goes into message and "MSG" into status, the reverse of
                        // the other kinds. deliverResult passes only status to the HomeListener.
                        this.message = arr.getString("success");
                        this.status = arr.getString("MSG");
                        e2.printStackTrace();
                        // Reported as "1" even though the home object did not parse; results holds
                        // whatever sections were added before the exception.
                        return "1";
                    } catch (Exception inner) {
                        inner.printStackTrace();
                        // Reached when the reply is neither a usable object nor an array whose
                        // first entry has "success" and "MSG".
                        return "0";
                    }
                }
            }

            // Podcast listing, parsed like categories but with the podcast keys.
            case 4:
                try {
                    Boolean check0 = AppConfig.enabled;
                    String jsonStr = StreamUtils.readString(this.body);
                    JSONArray jArr = new JSONObject(jsonStr).getJSONArray("LANTEVIK_APP");
                    for (int i2 = 0; i2 < jArr.length(); i2++) {
                        JSONObject obj = jArr.getJSONObject(i2);
                        if (!obj.has("success")) {
                            // Non-status entries need "pid", "podcast_name" and "podcast_image";
                            // the image goes through the same %20 and "null" handling.
                            String id0 = obj.getString("pid");
                            String name0 = obj.getString("podcast_name");
                            String img0 = obj.getString("podcast_image").replace(" ", "%20");
                            if (img0.equals("")) {
                                img0 = "null";
                            }
                            PodcastItem pd0 = new PodcastItem(id0, name0, img0);
                            ((ArrayList) this.results).add(pd0);
                        } else {
                            this.status = obj.getString("success");
                            this.message = obj.getString("MSG");
                        }
                    }
                    return "1";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0";
                }

            case 5:
                // Radio listings share the parser that also defines the radio entry layout used by
                // the home sections.
                return parseRadios();

            // Rating reply, kind 6. Every entry is treated as a status record, and readString runs
            // outside the try, as in kind 2.
            default: {
                Boolean check1 = AppConfig.enabled;
                String responseStr = StreamUtils.readString(this.body);
                try {
                    JSONArray jArr = new JSONObject(responseStr).getJSONArray("LANTEVIK_APP");
                    for (int i2 = 0; i2 < jArr.length(); i2++) {
                        JSONObject obj = jArr.getJSONObject(i2);
                        // The reply's "success" replaces the listener field, which later reaches
                        // RatingListener as a String.
                        this.listener = obj.getString("success");
                        this.status = obj.getString("MSG");
                        // message keeps its constructor value "0" unless an entry supplies
                        // "rate_avg"; with several entries, the last one's values win.
                        if (obj.has("rate_avg")) {
                            this.message = obj.getString("rate_avg");
                        }
                    }
                    // results is never touched in this branch, since it holds the rating listener
                    // rather than a list.
                    return "1";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0";
                }
            }
        }
    }

    /**
     * Runs on the UI thread via onPostExecute and passes the "1"/"0" flag plus the shared fields
     * to the listener matching taskKind. Kinds 0–5 get the results list built in the background.
     */
    public final void deliverResult(String str2) {
        switch (this.taskKind) {
            case 0:
                ((CategoryListener) this.listener).onLoadResult(str2, this.status, this.message, (ArrayList) this.results);
                break;
            case 1:
                ((CountryListener) this.listener).onLoadResult(str2, this.status, this.message, (ArrayList) this.results);
                break;
            case 2:
                ((CallbackDispatcher) this.listener).onLoadResult(str2, this.status, this.message, (ArrayList) this.results);
                break;
            // The home listener receives the flag, status and the section list only; message is
            // not passed.
            case 3:
                ((HomeListener) this.listener).handleList(str2, this.status, (ArrayList) this.results);
                break;
            case 4:
                ((PodcastsListener) this.listener).onLoadResult(str2, this.status, this.message, (ArrayList) this.results);
                break;
            case 5:
                ((RadioListener) this.listener).onLoadResult(str2, this.status, this.message, (ArrayList) this.results);
                break;
            // The rating callback gets the flag, the "success" text stored in listener, the "MSG"
            // text in status, and rate_avg as an int. Integer.parseInt throws if that text is not
            // a whole number, e.g. "3.5".
            case 6:
                ((RatingListener) this.results).onRatingSubmitted(String.valueOf(str2), (String) this.listener, this.status, Integer.parseInt(this.message));
                break;
        }
        // Called after the listener so the base AsyncTask post-execute step still runs.
        super.onPostExecute((Object) str2);
    }

    /**
     * Runs on the worker thread. Any arguments passed to execute() are not used.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        // Any arguments passed to execute are not used (execute() hands over an Object[]).
        return loadInBackground();
    }

    @Override
    public final void onPostExecute(Object str2) {
        // The background result is always a String from loadInBackground, so this cast holds.
        deliverResult((String) str2);
    }

    /**
     * Runs on the UI thread before the background work and tells the listener that loading has
     * started.
     */
    @Override
    public final void onPreExecute() {
        // Every constructor sets taskKind to a value from 0 to 6, so one of these cases always
        // runs.
        switch (this.taskKind) {
            case 0:
                ((CategoryListener) this.listener).onStart();
                super.onPreExecute();
                return;
            case 1:
                ((CountryListener) this.listener).onStart();
                super.onPreExecute();
                return;
            case 2:
                ((CallbackDispatcher) this.listener).onStart();
                super.onPreExecute();
                return;
            case 3:
                ((HomeListener) this.listener).onStart();
                super.onPreExecute();
                return;
            case 4:
                ((PodcastsListener) this.listener).onStart();
                super.onPreExecute();
                return;
            case 5:
                ((RadioListener) this.listener).onStart();
                super.onPreExecute();
                return;
            // For the rating kind, the callback object lives in results, because listener is later
            // overwritten with the reply's "success" text.
            case 6:
                ((RatingListener) this.results).onStart();
                super.onPreExecute();
                return;
        }
    }
}

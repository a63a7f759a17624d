/*
 * Holds fixed promotion and editor content as public static arrays and one URL string, with no
 * behaviour of its own. The arrays are neither final nor copied, so any caller that writes into
 * them changes what every other reader sees.
 */
package app.promo;

import com.midebex.photo.editor.army.dress.R;

public class PromoData {

    /**
     * Flickr REST query for the photos of one photoset. extras=url_o asks for each photo's
     * original-size URL, and format=json with nojsoncallback=1 returns plain JSON rather than a
     * JSONP function wrapper.
     */
    public static String photosetUrl = "https://api.flickr.com/services/rest/?method=flickr.photosets.getPhotos&api_key=YOUR_FLICKR_API_KEY&photoset_id=72157705790597851&extras=url_o&per_page=&page=&privacy_filter=&media=&format=json&nojsoncallback=1";

    /**
     * The promo arrays adImages, appPackages, appTitles, appDescriptions and appRatings have eight
     * entries each. Keeping them the same length and order lets one index, such as 2, select the
     * matching image, package, title, description and rating together.
     */
    public static int[] adImages = {R.drawable.ad_1,
            R.drawable.ad_2,
            R.drawable.ad_3,
            R.drawable.ad_4,
            R.drawable.ad_5,
            R.drawable.ad_6,
            R.drawable.ad_7,
            R.drawable.ad_8
    };

    /**
     * Package names rather than display text, so adding or reordering one means editing every
     * promo array in step.
     */
    public static String[] appPackages = {
            "com.weather.live",
            "com.funny.tiptop.videos",
            "com.pencil.sketch.camera",
            "com.art.drawingdesk.paint",
            "com.stylish.menphoto.suits",
            "com.free.qrcode.barcode.scanner",
            "com.all.language.translator.voice.translate",
            "com.supervpn.freevpn.unblock"};

    public static String[] appTitles = {"Live Weather",
            "Tip Top Video",
            "Pencil Sketch",
            "Drawing Desk",
            "Men Suit Photo Editor",
            "Free QR Scanner",
            "All Language Translator",
            "Vpn+"};

    public static String[] appDescriptions = {
            "Best android app to get real-time weather for current location & anywhere in world.",
            "Tip Top funny video app is best app for funny and trending videos.",
            "Amazing app to convert your photos into Real time sketch, ",
            "Painting express a real paintbrush to draw and sketch for creativity of human.",
            "Get a macho look with our men formal suit photo editor",
            "Safe and Fast QR reader and QR Scanner.",
            "All Language Translator is far more than a dictionary!",
            "100% free Proxy! Totally unlimited bandwidth! Super fast and high VPN speed! "};

    /**
     * Ratings are stored as text, so numeric use needs parsing, for example "3.5" to 3.5f.
     */
    public static String[] appRatings = {
            "4.0",
            "4.0",
            "3.5",
            "4.0",
            "3.0",
            "5.0",
            "5.0",
            "4.0"};

    /**
     * Thirty-three suit drawables, valid indices 0 to 32, with csuitN at index N-1.
     */
    public static int[] suitImages = {
            R.drawable.csuit1,
            R.drawable.csuit2,
            R.drawable.csuit3,
            R.drawable.csuit4,
            R.drawable.csuit5,
            R.drawable.csuit6,
            R.drawable.csuit7,
            R.drawable.csuit8,
            R.drawable.csuit9,
            R.drawable.csuit10,
            R.drawable.csuit11,
            R.drawable.csuit12,
            R.drawable.csuit13,
            R.drawable.csuit14,
            R.drawable.csuit15,
            R.drawable.csuit16,
            R.drawable.csuit17,
            R.drawable.csuit18,
            R.drawable.csuit19,
            R.drawable.csuit20,
            R.drawable.csuit21,
            R.drawable.csuit22,
            R.drawable.csuit23,
            R.drawable.csuit24,
            R.drawable.csuit25,
            R.drawable.csuit26,
            R.drawable.csuit27,
            R.drawable.csuit28,
            R.drawable.csuit29,
            R.drawable.csuit30,
            R.drawable.csuit31,
            R.drawable.csuit32,
            R.drawable.csuit33};

    /**
     * Index 0 is iv_main_back, so bgN sits at index N and the array holds sixteen entries, indices
     * 0 to 15.
     */
    public static int[] backgroundImages = {R.drawable.iv_main_back,
            R.drawable.bg1,
            R.drawable.bg2,
            R.drawable.bg3,
            R.drawable.bg4,
            R.drawable.bg5,
            R.drawable.bg6,
            R.drawable.bg7,
            R.drawable.bg8,
            R.drawable.bg9,
            R.drawable.bg10,
            R.drawable.bg11,
            R.drawable.bg12,
            R.drawable.bg13,
            R.drawable.bg14,
            R.drawable.bg15};
}

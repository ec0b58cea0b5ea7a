/*
 * Hosts one web page inside a WebView and turns taps on certain chat links into a launch of the
 * WhatsApp app with a prefilled message. onCreate loads the start page and installs a
 * WebViewClient. That client's shouldOverrideUrlLoading compares each navigated address against a
 * fixed list of send links. On a match it stores the readable text in the message field and calls
 * whatsapp(), which rebuilds the link from that field and fires a view intent restricted to the
 * WhatsApp package. The message field is the only state passed between the callback and
 * whatsapp(), so it must be set before each call, and the back key walks the WebView's history
 * before leaving the activity.
 */
package com.beltafen.beltafen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.net.URLEncoder;

/**
 * Activity that owns the WebView for its whole lifetime; navigation, chat hand-off and back
 * handling all go through the fields below.
 */
public class MainActivity extends AppCompatActivity {
/**
 * Start page opened once in onCreate; inside the WebViewClient callback and in whatsapp() the name
 * url refers to a parameter or a local instead, so only onCreate reads this field.
 */
String url = "https://services.example/";
/**
 * Assigned in onCreate from the layout; onBackPressed and the link callback both dereference it,
 * so neither may run before onCreate has set it.
 */
WebView webview;
Context context;
/**
 * Readable chat text written by the link callback and read by whatsapp(); it keeps the last value
 * written, so whatsapp() sends whatever the most recent match stored.
 */
String message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first so the activity is initialised before its layout
        // is inflated.
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findViewById, or the lookup below would find no view.
        setContentView(R.layout.activity_main);
        // Cast because this findViewById form returns a plain View; the id must name a WebView in
        // the layout or the cast fails at startup.
        webview = (WebView) findViewById(R.id.webview);
        // Loading runs asynchronously, so this call returns before the page is shown.
        webview.loadUrl(url);
        // Turns on JavaScript for pages shown in this WebView, which pages that build their links
        // or content in script rely on.
        webview.getSettings().setJavaScriptEnabled(true);
        // The client decides, per navigation, whether an address stays in the WebView or is passed
        // to the WhatsApp app, replacing the default handling.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigated address is loaded in this WebView first, chat links included,
                // and the prefix check below then stops those.
                view.loadUrl(url);
                // Known WhatsApp order links are handed over to the WhatsApp app
                if(url.startsWith("https://api.whatsapp.com/")){
                    // Halts the load begun above so the chat link's page is not shown; webview and
                    // view are the same object because this client is set on it. This runs for any
                    // address with the prefix, even one that matches none of the entries below, so
                    // an unknown chat link just stops and nothing opens.
                    webview.stopLoading();
                    // Each branch compares the whole address, ignoring case, with one fixed send
                    // link; any extra parameter or different encoding, for instance + instead of
                    // %20 for a space, means no match. The chain is tested top to bottom and the
                    // first equal entry wins.
                    if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Water")) {

                        // The stored text is what gets sent, not the text inside the link, so this
                        // entry sends an all-lowercase message even though its link has capitals.
                        message = "hello acme,i want water";
                        // Each branch calls whatsapp() only after assigning message, since
                        // whatsapp() reads nothing else to build the chat text.
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Electrician")) {
                        message = "Hello Acme, I Want Electrician";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Carpenter")) {
                        message = "Hello Acme, I Want Carpenter";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Plumber")) {
                        message = "Hello Acme, I Want Plumber";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Mason")) {
                        message = "Hello Acme, I Want Mason";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Appliances")) {
                        message = "Hello Acme, I Want Appliances";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Pest%20Control")) {
                        message = "Hello Acme, I Want Pest Control";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Painter")) {
                        message = "Hello Acme, I Want Painter";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Saloon")) {
                        message = "Hello Acme, I Want Saloon";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20House%20Clean")) {
                        message = "Hello Acme, I Want House Clean";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Parlour")) {
                        message = "Hello Acme, I Want Parlour";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Mehendi")) {
                        message = "Hello Acme, I Want Mehendi";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20dress1")) {
                        message = "Hello Acme, I Want dress1";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20dress2")) {
                        message = "Hello Acme, I Want dress2";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20dress3")) {
                        message = "Hello Acme, I Want dress3";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20dress4")) {
                        message = "Hello Acme, I Want dress4";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Codo1211")) {
                        message = "Hello Acme, I Want Codo1211";
                        whatsapp();
                    }
                   else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20saree1")) {
                        message = "Hello Acme, I Want saree1";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20saree2")) {
                        message = "Hello Acme, I Want saree2";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20saree3")) {
                        message = "Hello Acme, I Want saree3";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20saree4")) {
                        message = "Hello Acme, I Want saree4";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20ghagra1")) {
                        message = "Hello Acme, I Want ghagra1";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20ghagra2")) {
                        message = "Hello Acme, I Want ghagra2";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20ghagra3")) {
                        message = "Hello Acme, I Want ghagra3";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20ghagra4")) {
                        message = "Hello Acme, I Want ghagra4";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20top1")) {
                        message = "Hello Acme, I Want top1";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20top2")) {
                        message = "Hello Acme, I Want top2";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20top3")) {
                        message = "Hello Acme, I Want top3";
                        whatsapp();
                    }


                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20top4")) {
                        message = "Hello Acme, I Want top4";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20bag1")) {
                        message = "Hello Acme, I Want bag1";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20bag2")) {
                        message = "Hello Acme, I Want bag2";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20bag3")) {
                        message = "Hello Acme, I Want bag3";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20bag4")) {
                        message = "Hello Acme, I Want bag4";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20clip1")) {
                        message = "Hello Acme, I Want clip1";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20clip2")) {
                        message = "Hello Acme, I Want clip2";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20clip3")) {
                        message = "Hello Acme, I Want clip3";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20clip4")) {
                        message = "Hello Acme, I Want clip4";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20clip5")) {
                        message = "Hello Acme, I Want clip5";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20clip6")) {
                        message = "Hello Acme, I Want clip6";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Pickles")) {
                        message = "Hello Acme, I Want Pickles";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Catering")) {
                        message = "Hello Acme, I Want Catering";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Computers")) {
                        message = "Hello Acme, I Want Computers";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Spl%20Auto")) {
                        message = "Hello Acme, I Want Spl Auto";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Cab%20Service")) {
                        message = "Hello Acme, I Want Cab Service";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Solar%20Power")) {
                        message = "Hello Acme, I Want Solar Power";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Furniture")) {
                        message = "Hello Acme, I Want Furniture";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Interiors")) {
                        message = "Hello Acme, I Want Interiors";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Real%20Estate")) {
                        message = "Hello Acme, I Want Real Estate";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20House%20Shift")) {
                        message = "Hello Acme, I Want House Shift";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20House%20Rent")) {
                        message = "Hello Acme, I Want House Rent";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Mechanic")) {
                        message = "Hello Acme, I Want Mechanic";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Stage%20Decor")) {
                        message = "Hello Acme, I Want Stage Decor";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Tent%20House")) {
                        message = "Hello Acme, I Want Tent House";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Diagnosis")) {
                        message = "Hello Acme, I Want Diagnosis";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Lift%20Repair")) {
                        message = "Hello Acme, I Want Lift Repair";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20CC%20TV")) {
                        message = "Hello Acme, I Want CC TV";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Hard%20tennis%20ball%20bat1")) {
                        message = "Hello Acme, I Want Hard tennis ball bat1";
                        whatsapp();
                    }

                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Hard%20tennis%20ball%20bat%203")) {
                        message = "Hello Acme, I Want Hard tennis ball bat 3";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Hard%20tennis%20ball%20bat1")) {
                        message = "Hello Acme, I Want Hard tennis ball bat1";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Leather%20Ball%20bat%201")) {
                        message = "Hello Acme, I Want Leather Ball bat 1";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Medicines")) {
                        message = "Hello Acme, I Want Medicines";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Welder")) {
                        message = "Hello Acme, I Want Welder";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Home%20Tution")) {
                        message = "Hello Acme, I Want Home Tution";
                        whatsapp();
                    }
                    else if (url.equalsIgnoreCase("https://api.whatsapp.com/send?phone=910000000000&text=Hello%20Acme,%20I%20Want%20Ceiling%20Works")) {
                        message = "Hello Acme, I Want Ceiling Works";
                        whatsapp();
                    }
                }
                // Returning false lets the WebView carry on with the navigation itself rather than
                // treating it as handled here; the same value is returned whether or not a chat
                // link matched.
                return false;
            }
        });


    }

    /**
     * Builds a WhatsApp send link from the message field and asks the system to open it in that
     * app only. For a stored text ending in "I Want Plumber", URLEncoder produces an ending of
     * I+Want+Plumber and turns a comma into %2C, so the rebuilt address differs in form from the
     * tapped link.
     */
    public void whatsapp(){
        // ACTION_VIEW with a data URI asks for an activity that can show that address.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        try {
            // URLEncoder.encode with a named charset declares UnsupportedEncodingException, which
            // is one reason the block sits in a try; UTF-8 keeps any non-ASCII text in the message
            // intact.
            String url = "https://api.whatsapp.com/send?phone=910000000000&text=" + URLEncoder.encode(message, "UTF-8");
            // Limiting the intent to this package means no browser or chooser is offered; if that
            // app is absent, startActivity throws ActivityNotFoundException instead.
            sendIntent.setPackage("com.whatsapp");
            // Uri.parse does not validate the address, so a malformed link would only show up when
            // the target app handles it.
            sendIntent.setData(Uri.parse(url));
            startActivity(sendIntent);

        } catch (Exception e) {
            // Every failure in the block, an encoding error included, ends here with the same
            // not-installed notice, so the text shown does not tell the causes apart; the stack
            // trace goes to the log.
            Toast.makeText(MainActivity.this, "Whatsapp have not been installed", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Overrides the back key so it steps back through pages visited inside the WebView before
     * closing the activity.
     */
    @Override
    public void onBackPressed() {
        // canGoBack is false on the first page, so back only leaves the activity when the WebView
        // has no earlier page in its history.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            // With no history left, the default handling finishes the activity.
            super.onBackPressed();
        }
    }
}

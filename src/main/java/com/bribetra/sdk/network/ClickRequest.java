package com.bribetra.sdk.network;

import com.bribetra.sdk.exception.http.ClientErrorException;
import com.bribetra.sdk.exception.http.ServerErrorException;
import com.bribetra.sdk.model.ad.AdInfo;
import com.bribetra.sdk.util.ServerSettings;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requête HTTP de clic
 * La réponse du serveur est ignorée, seul le code de retour est vérifié.
 */
public final class ClickRequest extends GenericBribeTraRequest {

    // le nom de la publicité cliquée
    public String adName;
    // la publicité cliquée, null si non applicable
    public AdInfo adInfo;

    @Override
    protected final JSONObject buildPayload() throws JSONException {
        JSONObject result = super.buildPayload();

        result.put("n", this.adName);
        if (this.adInfo != null) {
            result.put("i", this.adInfo.id);
        }

        return result;
    }

    @Override
    protected final void doRequest() throws ClientErrorException, ServerErrorException, IOException, JSONException {
        HttpURLConnection urlConnection = null;
        try {
            // on construit la connexion HTTP
            urlConnection = this.postJson(ServerSettings.getClickUrl(), buildPayload());

            // si le code de retour de la requête est 4xx ou 5xx, on déclare une erreur
            int statusCode = urlConnection.getResponseCode();
            // code d'erreur client ? => une exception est lancée :
            if (statusCode >= 400 && statusCode < 500) {
                throw new ClientErrorException(statusCode);
            }
            // code d'erreur serveur ?
            if (statusCode >= 500) {
                throw new ServerErrorException("Server Error : " + statusCode);
            }
        } finally {
            if (urlConnection != null) {
                // Runs on every path, including after the error codes throw.
                urlConnection.disconnect();
            }
        }

    }

    @Override
    protected final String getName() {
        return "Click";
    }

}

package com.bribetra.sdk.network;

import android.content.Context;

import com.bribetra.sdk.exception.http.ClientErrorException;
import com.bribetra.sdk.exception.http.ServerErrorException;
import com.bribetra.sdk.model.ad.resource.AdResource;
import com.bribetra.sdk.util.ContextHolder;
import com.bribetra.sdk.util.HttpUtils;
import com.bribetra.sdk.util.ResourceFiles;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Requête qui télécharge une ressource publicitaire et la stocke sur le disque local.
 * En cas de succès, le listener est notifié.
 * Les échecs ne sont pas notifiés au listener.
 */
public final class DownloadAdResourceRequest extends BaseRequest {

    public interface DownloadListener {

        /**
         * Notification d'un téléchargement réussi, la ressource est alors enregistrée localement.
         */
        void onResourceDownloaded(AdResource resource);

    }

    // la ressource publicitaire demandée par cette requête
    public AdResource resource = null;
    // Le listener à notifier
    public DownloadListener listener = null;

    @Override
    protected final void doRequest() throws ClientErrorException, ServerErrorException, IOException {
        HttpURLConnection urlConnection = null;
        try {
            // on construit la connexion HTTP
            urlConnection = super.openConnection(this.resource.getUrl(), "GET");
            int statusCode = urlConnection.getResponseCode();

            if (statusCode == HttpURLConnection.HTTP_OK) {
                // si le serveur retourne 200, alors le cache est mis à jour :
                Context context = ContextHolder.getContext();
                int length;
                // Copies in 1024-byte chunks and writes only the bytes actually read each time.
                byte[] bytes = new byte[1024];
                InputStream inputStream = HttpUtils.getInputStream(urlConnection);

                // écriture dans un fichier temporaire, renommé une fois le téléchargement terminé
                OutputStream output = null;
                try {
                    // Writing under a temporary name and renaming at the end keeps a partly
                    // written file from ever appearing under the final name.
                    output = context.openFileOutput(ResourceFiles.getTempFileName(this.resource), Context.MODE_PRIVATE);
                    while ((length = inputStream.read(bytes)) != -1) {
                        output.write(bytes, 0, length);
                    }
                    output.flush();
                    output.close();
                    context.getFileStreamPath(ResourceFiles.getTempFileName(this.resource))
                            .renameTo(context.getFileStreamPath(ResourceFiles.getFileName(this.resource)));
                } catch (IOException e) {
                    // On a read or write failure the file is closed and both the temporary and the
                    // final file are deleted, so no older copy of the resource is left behind. The
                    // error is then rethrown.
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException closeError) {
                        }
                    }
                    context.getFileStreamPath(ResourceFiles.getTempFileName(this.resource)).delete();
                    context.getFileStreamPath(ResourceFiles.getFileName(this.resource)).delete();
                    throw e;
                }
                // Reached only after the rename. The listener is called without a null check, so it
                // must be set before a 200 response can arrive.
                this.listener.onResourceDownloaded(this.resource);
            }

            // si le code de retour de la requête est 4xx ou 5xx, on déclare une erreur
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
                urlConnection.disconnect();
            }
        }
    }

    @Override
    protected final String getName() {
        return "DownloadAdResource";
    }

    @Override
    protected final BaseRequest.Priority getPriority() {
        return BaseRequest.Priority.LOW;
    }

}

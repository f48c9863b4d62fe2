/*
 * Downloads one file over HTTP into a given directory on an AsyncTask and reports progress through
 * a LiveData of FileContentDataModel. downloadFile starts a DownloadFileAsync. Its onPreExecute,
 * onProgressUpdate and onPostExecute run on the main thread and post asyncType 1, 2 and 3 for
 * start, progress and finish. The task writes straight to the LiveData field, so
 * getFileContentViewModel must be called before downloadFile. Errors inside the download are only
 * logged, so type 3 is posted whether or not the file was written.
 */
package com.zalvitec.ViewModel;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileContentViewModel extends AndroidViewModel {

    /**
     * Created lazily by the getter and shared by every download started from this view model.
     */
    private MutableLiveData<FileContentDataModel> fileContentViewModel;

    public FileContentViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<FileContentDataModel> getFileContentViewModel() {
        if (fileContentViewModel == null)
            fileContentViewModel = new MutableLiveData<FileContentDataModel>();
        return fileContentViewModel;
    }

    /**
     * asyncType is 1 at start, 2 while progressing and 3 when done; progressValue is a percentage
     * from 0 to 100; fileSize is the server-reported length.
     */
    public static class FileContentDataModel {
        public int asyncType;
        public int progressValue;
        public long fileSize;
    }

    public void downloadFile(String filePath, String fileName, File direct) {
        new DownloadFileAsync(filePath, fileName, direct).execute();
    }

    private class DownloadFileAsync extends AsyncTask<String, String, String> {

        /**
         * One instance is mutated and posted again for each event, so observers always receive the
         * same object.
         */
        FileContentDataModel fileContentDataModel = new FileContentDataModel();
        String filePath;
        String fileName;
        File direct;
        long fileSize = 0;

        DownloadFileAsync(String filePath, String fileName, File direct) {
            this.filePath = filePath;
            this.fileName = fileName;
            this.direct = direct;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            fileContentDataModel.asyncType = 1;
            fileContentViewModel.setValue(fileContentDataModel);
        }

        @Override
        protected String doInBackground(String... aurl) {

            try {

                // Only spaces are percent-encoded; every other character of the path is passed
                // unchanged.
                URL u = new URL(filePath.replaceAll(" ", "%20"));

                HttpURLConnection c = (HttpURLConnection) u.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(false);

                // getContentLength returns -1 when the server sends no length, so size can be
                // negative.
                long size = c.getContentLength();
                fileSize = size;
                c.connect();

                File f = new File(direct.getAbsolutePath(), fileName);

                // A smaller local copy is treated as incomplete and replaced
                if (f.exists()) {
                    if (f.length() < size) {
                        f.delete();
                    }
                }

                if (!f.exists()) {
                    f.createNewFile();
                }

                // u.openStream() opens its own connection, so the bytes come from a second GET
                // request and not from c.
                InputStream in = new BufferedInputStream(u.openStream());
                OutputStream out = new FileOutputStream(f);

                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = in.read(data)) != -1) {
                    total += count;

                    // Progress is only known when the server reports a length
                    if (size > 0) {
                        // The multiplication is done in long before dividing; for example, total
                        // 512 of size 2048 gives 51200 / 2048 = 25.
                        this.publishProgress("" + (int) ((total * 100) / size));
                    }
                    out.write(data, 0, count);
                }

                in.close();
                out.flush();
                out.close();

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Error: ", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            fileContentDataModel.asyncType = 2;
            // The percentage travels as a String because of the task's generic types, so it is
            // parsed back to an int here.
            fileContentDataModel.progressValue = Integer.parseInt(progress[0]);
            fileContentViewModel.setValue(fileContentDataModel);
        }

        @Override
        protected void onPostExecute(String unused) {
            fileContentDataModel.asyncType = 3;
            // This is -1 when the length was unknown, or 0 if an exception was thrown before it
            // was read.
            fileContentDataModel.fileSize = fileSize;
            fileContentViewModel.setValue(fileContentDataModel);
        }
    }
}

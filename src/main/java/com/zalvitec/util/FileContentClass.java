/*
 * Shows a downloadable study file, and fetches it first when there is no local copy. Construction
 * runs startDownload at once. A PDF name is rewritten to an .stm name, and a local
 * "encrypt"-prefixed copy is opened directly; otherwise the FileContentViewModel LiveData is
 * observed and a download is started. Each download update goes to the caller's listener, and the
 * update with asyncType 3 runs checkFileDownload, which checks the size, AES-encrypts .stm files
 * into the prefixed copy and asks before opening. openFile picks the viewer from the extension or
 * MIME type, sending .stm files to PDFViewActivity and other files to a chooser through
 * FileProvider.
 */
package com.zalvitec.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.daldevo.util.PDFViewActivity;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.ViewModel.FileContentViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class FileContentClass {
    private final Context context;
    private final File direct;
    private final FileContentViewModel fileContentViewModel;
    /**
     * pdfFileName is not final because startDownload and encrypt rewrite a .pdf suffix to .stm,
     * and the later steps read the rewritten name.
     */
    private String pdfFileName, pdfFilePath, contentName;
    private String contentDesc, contentImage, chapterName;

    public FileContentClass(String contentDesc, String contentImage, String chapterName, Context context, String contentName, String pdfFileName, File direct, String pdfFilePath, fileContentListener listener) {
        this.pdfFileName = pdfFileName;
        this.direct = direct;
        this.context = context;
        this.contentName = contentName;
        this.pdfFilePath = pdfFilePath;
        this.contentDesc = contentDesc;
        this.contentImage = contentImage;
        this.chapterName = chapterName;

        // The context must be an AppCompatActivity here, and startDownload also casts it to
        // LifecycleOwner, so another kind of context fails with ClassCastException.
        fileContentViewModel = ViewModelProviders.of((AppCompatActivity) context).get(FileContentViewModel.class);
        startDownload(listener);
    }

    /**
     * fileSize is the expected size sent with the download update; a size of zero or less, or a
     * shorter file, counts as incomplete.
     */
    private void checkFileDownload(long fileSize) {
        try {
            File file = new File(direct, pdfFileName);
            if (file.exists() && fileSize > 0 && file.length() >= fileSize) {
                MimeTypeMap myMime = MimeTypeMap.getSingleton();
                String name = file.getName();
                // The extension is everything after the first dot, so "unit1.stm" gives "stm" and
                // "unit.1.stm" gives "1.stm", which still passes the contains check below.
                name = name.substring(name.indexOf(".") + 1);
                if (name.toLowerCase().contains("stm")) {
                    // encrypt reads the plain file, writes "encrypt" plus the name, and then
                    // deletes the plain file.
                    encrypt();//encrypt the downloaded .stm file
                    name = "stm";
                    dialogBox(file, name);

                } else {
                    String ext = myMime.getMimeTypeFromExtension(name);
                    // Unknown extensions map to null, and the wildcard type sends openFile into
                    // its generic chooser branch.
                    ext = ext == null ? "*/*" : ext;
                    dialogBox(file, ext);
                }
                Toast.makeText(context, R.string.download_complete, Toast.LENGTH_SHORT).show();

            } else {
                if (file.exists()) {
                    // Removing an incomplete file means that a later startDownload for a non-PDF
                    // name cannot find and open the partial copy.
                    file.delete();
                }
            }
        } catch (ActivityNotFoundException | NoSuchPaddingException | NoSuchAlgorithmException | IOException | InvalidKeyException e) {
            e.printStackTrace();
            // This cleanup targets the encrypted output, which a failure inside encrypt can leave
            // half written.
            File partial = new File(direct, "encrypt" + pdfFileName);
            if (partial.exists()) {
                partial.delete();
            }
            Toast.makeText(context, "Can't save the downloaded file, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    private void encrypt() throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        if (pdfFileName.toLowerCase().contains(".pdf")) {
            pdfFileName = pdfFileName.replace(".pdf", ".stm");
        }

        SecretKeySpec sks = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES");
        //key value should be always 16 characters long
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, sks);
        // The resources close in reverse order, so CipherOutputStream closes first and writes the
        // final padded block before the file stream closes.
        try (FileInputStream fis = new FileInputStream(direct.getAbsolutePath() + "/" + pdfFileName);
             FileOutputStream fos = new FileOutputStream(direct.getAbsolutePath() + "/encrypt" + pdfFileName);
             CipherOutputStream cos = new CipherOutputStream(fos, cipher)) {
            int b;
            byte[] d = new byte[1024];
            // read returns the count it actually filled, so only b bytes of the 1024-byte buffer
            // are written; -1 marks the end of the file.
            while ((b = fis.read(d)) != -1) {
                cos.write(d, 0, b);
            }
        }
        File file = new File(direct.getAbsolutePath(), pdfFileName);
        if (file.exists()) {
            // After this only the encrypted copy is left, and startDownload looks for that copy on
            // later calls.
            file.delete();
        }
    }

    private void dialogBox(File file, String ext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(R.drawable.alert)
                .setTitle("Do you want to open the File ?");
        builder.setPositiveButton("Yes", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            openFile(file, ext);
        });

        builder.setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss());

        AlertDialog dialog = builder.create();
        // The dialog cannot be closed by back or an outside touch, so the user must choose Yes,
        // which calls openFile, or No.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void startDownload(fileContentListener listener) {
        String fileName = pdfFileName;
        // The check ignores case but replace does not. "unit.pdf" becomes pdfFileName "unit.stm"
        // with lookup name "encryptunit.stm", while "Unit.PDF" keeps its name and is looked up as
        // "encryptUnit.PDF".
        if (pdfFileName.toLowerCase().contains("pdf") || pdfFileName.contains(".stm")) {
            pdfFileName = pdfFileName.replace(".pdf", ".stm");
            fileName = "encrypt" + pdfFileName;
        }
        File file = new File(direct.getAbsolutePath(), fileName);
        if (direct.exists() && file.exists()) {
            MimeTypeMap myMime = MimeTypeMap.getSingleton();
            String name = file.getName();
            // For "encryptunit.stm" the text after the first dot is "stm", so a stored encrypted
            // file goes to the PDF viewer.
            name = name.substring(name.indexOf(".") + 1);
            if (name.toLowerCase().contains("stm")) {
                openFile(file, "stm");
            } else {
                String ext = myMime.getMimeTypeFromExtension(name);
                ext = ext == null ? "*/*" : ext;
                openFile(file, ext);
            }
        } else {
            if (Connection.getInstance(context).isOnline()) {
                Observer<FileContentViewModel.FileContentDataModel> fileDownload = model -> {
                    // The listener sees every emitted model, including null, before the completion
                    // check.
                    listener.fileDownload(model);
                    if (model != null && model.asyncType == 3) {
                        checkFileDownload(model.fileSize);
                    }
                };
                // Removing every observer this activity has on the LiveData stops an earlier
                // instance's callback from also handling this download.
                fileContentViewModel.getFileContentViewModel().removeObservers((LifecycleOwner) context);
                fileContentViewModel.getFileContentViewModel().observe((LifecycleOwner) context, fileDownload);
                // pdfFileName is already in its .stm form here, so checkFileDownload later looks
                // for the downloaded file under that name.
                fileContentViewModel.downloadFile(pdfFilePath, pdfFileName, direct);
            } else {
                Toast.makeText(context, "Can't Download,Internet Connection is not Available", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openFile(File file, String ext) {
        try {
            // The authority must match a FileProvider declared as the package name plus
            // ".provider"; a file outside its configured paths throws IllegalArgumentException,
            // which the catch below handles.
            Uri path = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            // The .stm branch does not use the content URI and passes the file name and folder to
            // PDFViewActivity instead.
            if (ext.contains("stm")) {
                openPdfActivity();
            } else if (ext.contains("image")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(path, "image/*");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent chooserIntent = Intent.createChooser(intent, "Open Image App to view this..");
                context.startActivity(chooserIntent);
            } else if (ext.contains("document") && !ext.contains("spreadsheetml") && !ext.contains("presentationml")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(path, "application/msword");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent chooserIntent = Intent.createChooser(intent, "Open Document App to view this..");
                context.startActivity(chooserIntent);

            } else if (ext.contains("document") && ext.contains("spreadsheetml")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(path, "application/vnd.ms-excel");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent chooserIntent = Intent.createChooser(intent, "Open Spreadsheet App to view this..");
                context.startActivity(chooserIntent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(path, ext);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent chooserIntent = Intent.createChooser(intent, "Open Content ..");
                context.startActivity(chooserIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast toast = Toast.makeText(context, "No viewer found to show this file", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    private void openPdfActivity() {
        Intent open = new Intent(context, PDFViewActivity.class);
        open.putExtra("title", contentName);
        // The extra is the .stm name without the "encrypt" prefix, and the folder is sent
        // separately as "path".
        open.putExtra("filename", pdfFileName);
        open.putExtra("bookletdescp", contentDesc);
        open.putExtra("chapterName", chapterName);
        open.putExtra("contentImage", contentImage);
        open.putExtra("path", direct.toString());
        context.startActivity(open);
    }


    public interface fileContentListener {
        void fileDownload(FileContentViewModel.FileContentDataModel dataModel);
    }
}

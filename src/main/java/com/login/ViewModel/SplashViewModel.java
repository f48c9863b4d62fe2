/*
 * Checks three runtime permissions and posts the ones not yet granted as a list in a
 * SplashDataModel for the screen to request. getSplashDataModel must be called first so that
 * splashData exists when checkPermission posts to it.
 */
package com.login.ViewModel;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public class SplashViewModel extends AndroidViewModel {

    private MutableLiveData<SplashDataModel> splashData;
    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<SplashDataModel> getSplashDataModel(){
        if(splashData==null){
            splashData=new MutableLiveData<>();
        }
        return splashData;
    }


    /**
     * Missing permissions are added in a fixed order: write storage, read storage, record audio.
     * An empty list means all three are already granted. Each call builds and posts a new list,
     * even if the result is unchanged.
     */
    public void checkPermission(){
        SplashDataModel model=new SplashDataModel();
        model.permissionList=new ArrayList<>();
        if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            model.permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if ((ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)){
           model.permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);  //condition for Read permission
        }
        if(ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            model.permissionList.add(Manifest.permission.RECORD_AUDIO);
        }

        splashData.setValue(model);
    }

    public static class SplashDataModel{
        public ArrayList<String> permissionList;
    }
}

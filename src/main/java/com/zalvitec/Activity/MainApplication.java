/*
 * Sets up and holds the app-wide helpers when the process starts: database, REST controller,
 * session manager and connection checker. They are exposed through getters and a static
 * getInstance(). A Volley queue is made on first request. The class also carries mutable UI state
 * shared between screens: a cropped bitmap and a chat window status. getInstance() returns null
 * until onCreate() has run.
 */
package com.zalvitec.Activity;

import android.graphics.Bitmap;

import androidx.multidex.MultiDex;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.database.FirebaseDatabase;
import com.brilebex.AppEnvironment;
import com.tech.internetconnection.Connection;
import com.tech.restapi.RestApiController;
import com.zenlaVex.DemoApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

public class MainApplication extends DemoApplication {
    private static MainApplication mInstance;
    private Connection connection;
    private AppEnvironment appEnvironment;
    /**
     * Stays null until the first call to getRequestQueue().
     */
    private RequestQueue mRequestQueue; // for volley

    private MainDatabase mainDatabase;
    private RestApiController restApiController;
    private SessionManager sessionManager;

    /**
     * A public field that any code can read or replace. It starts as null.
     */
    public Bitmap cropped = null;
    private int chatWindowStatus;

    public Connection getConnectionStatus() {
        return connection;
    }

    public RestApiController getRestApiController() {
        return restApiController;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getChatWindowStatus() {

        return chatWindowStatus;
    }

    public void setChatWindowStatus(int chatWindowStatus) {
        this.chatWindowStatus = chatWindowStatus;
    }

    public MainDatabase getMainDatabase() {
        return mainDatabase;
    }

    public AppEnvironment getAppEnvironment() {
        return appEnvironment;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        mInstance = this;
        // Firebase requires persistence to be enabled before any other use of the database
        // instance. That is why this call comes first in onCreate().
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        // The environment is fixed to PRODUCTION for the whole process.
        appEnvironment = AppEnvironment.PRODUCTION;

        mainDatabase = DatabaseManager.getInstance(this).getMainDatabase();
        restApiController = RestApiController.getInstance(this);
        sessionManager = SessionManager.getInstance(this);
        connection = Connection.getInstance(this);

    }

    /**
     * The lock covers only this read. The value is the instance stored in onCreate().
     */
    public static synchronized MainApplication getInstance() {
        return mInstance;
    }

    /**
     * The first call builds the queue on the application context, so it outlives any activity.
     * Later calls return that same queue.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

}

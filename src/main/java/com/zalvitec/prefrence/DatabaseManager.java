package com.zalvitec.prefrence;

import android.content.Context;

import androidx.room.Room;

import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.util.CommonUtils;

/**
 * Owns the app's one Room database. Some screens query it on the main thread, so main-thread
 * queries are allowed.
 */
public class DatabaseManager {

    private static DatabaseManager instance;

    private final MainDatabase mainDatabase;

    private DatabaseManager(Context context) {
        mainDatabase = Room.databaseBuilder(context.getApplicationContext(), MainDatabase.class, CommonUtils.ROOM_DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public MainDatabase getMainDatabase() {
        return mainDatabase;
    }
}

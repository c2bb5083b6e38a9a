/*
 * Holds one process-wide greenDAO DaoMaster and DaoSession for the database named "train", created
 * lazily by getDaoSession or getSession. The first time a master is created, the card table is
 * filled from the cards.json asset if it is empty. closeHelper and closeSession clear the static
 * fields, so the next getSession reopens the database and builds a new session.
 */
package unnamed;

import com.elvono.navigator.MyApplication;
import com.elvono.navigator.bean.DBCardBean;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.IOException;
import java.util.Scanner;

public class TrainDbManager {
    private final static String TAG = "bbb";
    private static final String DB_NAME = "train";

    /**
     * Created eagerly. All state lives in static fields, so the instance only serves as the access
     * point.
     */
    private static volatile TrainDbManager INSTANCE = new TrainDbManager();
    /**
     * Despite its name, this holds the DaoMaster; session holds the DaoSession.
     */
    private static DaoMaster daoSession;
    private static DaoSession session;
    private static DaoMaster.DbOpenHelper dbHelper;

    public static TrainDbManager getInstance() {
        return INSTANCE;
    }

    public DaoMaster getDaoSession() {
        if (null == daoSession) {
            dbHelper = new DaoMaster.DbOpenHelper(MyApplication.getContext(), DB_NAME, null);
            daoSession = new DaoMaster(dbHelper.getWritableDatabase());
            // daoSession is already assigned at this point, so getSession goes straight to
            // newSession and does not call back into this method.
            if (getSession().getDBCardBeanDao().count() == 0) {
                insertCards();
            }
        }
        return daoSession;
    }

    /**
     * The card table's rows ship with the app in assets/cards.json.
     */
    private static void insertCards() {
        // The "\\A" delimiter makes next() return the whole stream as one token. On IOException
        // the table stays empty, and the fill is tried again the next time a master is created.
        try (Scanner scanner = new Scanner(MyApplication.getContext().getAssets().open("cards.json"), "UTF-8")) {
            for (DBCardBean card : new JsonConverter().fromJson(scanner.useDelimiter("\\A").next(), DBCardBean[].class)) {
                CardRepository.insertCard(card);
            }
        } catch (IOException e) {
        }
    }

    public DaoSession getSession() {
        if (null == session) {
            if (null == daoSession) {
                daoSession = getDaoSession();
            }
            // A new session is created each time session is null, for example after closeSession.
            session = daoSession.newSession();
        }
        return session;
    }

    /**
     * 放开log
     */
    public void enableSqlLogging() {
        // These are static greenDAO switches, so SQL and bound values are logged for every query
        // builder in the process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }


    /*****-----------------关闭------------*******/
    public static void closeAll() {
        // closeHelper already calls closeSession when a helper exists; the second call then finds
        // session null and does nothing.
        closeHelper();
        closeSession();

    }

    public static void closeHelper() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
            // The master holds the closed database; the next getSession opens the helper again.
            daoSession = null;
            closeSession();
        }
    }

    public static void closeSession() {
        if (session != null) {
            // clear drops the session's cached entities before the reference is released.
            session.clear();
            session = null;
        }
    }
}

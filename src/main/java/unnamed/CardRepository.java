/*
 * Static data-access helpers for the DBCardBean table, each call fetching the session again from
 * TrainDbManager's singleton. Inserts, full loads and deletes are wrapped so that any exception is
 * caught and dropped, and loads fall back to an empty list. The filtered queries are not wrapped,
 * so their exceptions reach the caller. Every filtered query first restricts the Type column to a
 * fixed code ("0", "2", "1" or "3") or to a code the caller passes. It then adds conditions only
 * for the arguments that CacheUtils.isEmpty reports as non-empty. No state is kept between calls.
 */
package unnamed;

import com.elvono.greendao.gen.DBCardBeanDao;
import com.elvono.navigator.bean.DBCardBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CardRepository {
    /**
     * insertOrReplace overwrites the stored row when the card's key already exists instead of
     * failing. Any exception from getting the session or from the write is caught and dropped, so
     * the caller cannot tell whether the row was stored.
     */
    public static void insertCard(DBCardBean card) {
        try {
            TrainDbManager.getInstance().getSession().getDBCardBeanDao().insertOrReplace(card);
        } catch (Exception e) {
        }
    }

    /**
     * Loads every stored card through the session's generic loadAll. If anything throws, a new
     * empty ArrayList is returned, so callers cannot tell an empty table from a failure.
     */
    public static List<DBCardBean> loadAllCards() {
        try {
            return TrainDbManager.getInstance().getSession().loadAll(DBCardBean.class);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Removes every DBCardBean row; as in insertCard, failures are caught and dropped.
     */
    public static void deleteAllCards() {
        try {
            TrainDbManager.getInstance().getSession().getDBCardBeanDao().deleteAll();
        } catch (Exception e) {
        }
    }

    /**
     * Searches Type "0" cards, and each non-empty argument adds an exact equality filter: leve1 on
     * Level1, leve2 on Level2, leve3 on Level3 and keyword on Keyword. The branches list all
     * sixteen empty/non-empty combinations, so exactly one matches. For example, leve1="A" and
     * leve3="C" with the others empty hits the Level1+Level3 branch and yields Type=0 AND Level1=A
     * AND Level3=C. The query is not built step by step, so a new filter field means editing every
     * branch.
     */
    public static List<DBCardBean> searchGeneralCards(String leve1, String leve2, String leve3, String keyword) {
        // A fresh QueryBuilder is made per call, and greenDAO joins successive where() calls with
        // AND. This is outside any try, so a session failure propagates.
        QueryBuilder<DBCardBean> qb = TrainDbManager.getInstance().getSession().queryBuilder(DBCardBean.class);
        if (!CacheUtils.isEmpty(leve1) &&
                CacheUtils.isEmpty(leve2) &&
                CacheUtils.isEmpty(leve3) &&
                CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level1.eq(leve1)).list();
        } else if ( CacheUtils.isEmpty(leve1) &&
                !CacheUtils.isEmpty(leve2) &&
                CacheUtils.isEmpty(leve3) &&
                CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level2.eq(leve2)).list();
        } else if ( CacheUtils.isEmpty(leve1) &&
                CacheUtils.isEmpty(leve2) &&
                !CacheUtils.isEmpty(leve3) &&
                CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level3.eq(leve3)).list();
        } else if ( CacheUtils.isEmpty(leve1) &&
                CacheUtils.isEmpty(leve2) &&
                CacheUtils.isEmpty(leve3) &&
                !CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Keyword.eq(keyword)).list();
        } else if ( !CacheUtils.isEmpty(leve1) &&
                !CacheUtils.isEmpty(leve2) &&
                CacheUtils.isEmpty(leve3) &&
                CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level1.eq(leve1)).where(DBCardBeanDao.Properties.Level2.eq(leve2)).list();
        } else if ( !CacheUtils.isEmpty(leve1) &&
                CacheUtils.isEmpty(leve2) &&
                !CacheUtils.isEmpty(leve3) &&
                CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level1.eq(leve1)).where(DBCardBeanDao.Properties.Level3.eq(leve3)).list();
        } else if ( !CacheUtils.isEmpty(leve1) &&
                CacheUtils.isEmpty(leve2) &&
                CacheUtils.isEmpty(leve3) &&
                !CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level1.eq(leve1)).where(DBCardBeanDao.Properties.Keyword.eq(keyword)).list();
        } else if ( CacheUtils.isEmpty(leve1) &&
                !CacheUtils.isEmpty(leve2) &&
                !CacheUtils.isEmpty(leve3) &&
                CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level2.eq(leve2)).where(DBCardBeanDao.Properties.Level3.eq(leve3)).list();
        } else if ( CacheUtils.isEmpty(leve1) &&
                !CacheUtils.isEmpty(leve2) &&
                CacheUtils.isEmpty(leve3) &&
                !CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level2.eq(leve2)).where(DBCardBeanDao.Properties.Keyword.eq(keyword)).list();
        } else if ( CacheUtils.isEmpty(leve1) &&
                CacheUtils.isEmpty(leve2) &&
                !CacheUtils.isEmpty(leve3) &&
                !CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level3.eq(leve3)).where(DBCardBeanDao.Properties.Keyword.eq(keyword)).list();
        } else if ( !CacheUtils.isEmpty(leve1) &&
                !CacheUtils.isEmpty(leve2) &&
                !CacheUtils.isEmpty(leve3) &&
                CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level1.eq(leve1)).where(DBCardBeanDao.Properties.Level2.eq(leve2)).where(DBCardBeanDao.Properties.Level3.eq(leve3)).list();
        } else if ( !CacheUtils.isEmpty(leve1) &&
                !CacheUtils.isEmpty(leve2) &&
                CacheUtils.isEmpty(leve3) &&
                !CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level1.eq(leve1)).where(DBCardBeanDao.Properties.Level2.eq(leve2)).where(DBCardBeanDao.Properties.Keyword.eq(keyword)).list();
        } else if ( !CacheUtils.isEmpty(leve1) &&
                CacheUtils.isEmpty(leve2) &&
                !CacheUtils.isEmpty(leve3) &&
                !CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level1.eq(leve1)).where(DBCardBeanDao.Properties.Level3.eq(leve3)).where(DBCardBeanDao.Properties.Keyword.eq(keyword)).list();
        } else if ( CacheUtils.isEmpty(leve1) &&
                !CacheUtils.isEmpty(leve2) &&
                !CacheUtils.isEmpty(leve3) &&
                !CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level2.eq(leve2)).where(DBCardBeanDao.Properties.Level3.eq(leve3)).where(DBCardBeanDao.Properties.Keyword.eq(keyword)).list();
        } else if ( !CacheUtils.isEmpty(leve1) &&
                !CacheUtils.isEmpty(leve2) &&
                !CacheUtils.isEmpty(leve3) &&
                !CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).where(DBCardBeanDao.Properties.Level1.eq(leve1)).where(DBCardBeanDao.Properties.Level2.eq(leve2)).where(DBCardBeanDao.Properties.Level3.eq(leve3)).where(DBCardBeanDao.Properties.Keyword.eq(keyword)).list();
        } else if (CacheUtils.isEmpty(leve1) &&
                CacheUtils.isEmpty(leve2) &&
                CacheUtils.isEmpty(leve3) &&
                CacheUtils.isEmpty(keyword)) {
            // With all four arguments empty, only the Type filter applies and every Type "0" card
            // is returned.
            return qb.where(DBCardBeanDao.Properties.Type.eq("0")).list();
        }

        return new ArrayList<>();
    }

    /**
     * Searches Type "2" cards with a column mapping that differs from searchGeneralCards: leve1 is
     * matched against Level2, leve2 against SubLevel and keyword against SubKeyword, all by
     * equality. The eight branches cover every empty/non-empty combination of the three arguments.
     * For example, leve1="X" with keyword="K" gives Type=2 AND Level2=X AND SubKeyword=K.
     */
    public static List<DBCardBean> searchSpecialCards(String leve1, String leve2, String keyword) {
        QueryBuilder<DBCardBean> qb = TrainDbManager.getInstance().getSession().queryBuilder(DBCardBean.class);
        //1级目录
        if (!CacheUtils.isEmpty(leve1) &&
                CacheUtils.isEmpty(leve2) &&
                CacheUtils.isEmpty(keyword)
        ) {
            // Here leve1 filters the Level2 column, not Level1.
            return qb.where(DBCardBeanDao.Properties.Type.eq("2")).where(DBCardBeanDao.Properties.Level2.eq(leve1)).list();
        } else if (CacheUtils.isEmpty(leve1) &&
                !CacheUtils.isEmpty(leve2) &&
                CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("2")).where(DBCardBeanDao.Properties.SubLevel.eq(leve2)).list();
        } else if (CacheUtils.isEmpty(leve1) &&
                CacheUtils.isEmpty(leve2) &&
                !CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("2")).where(DBCardBeanDao.Properties.SubKeyword.eq(keyword)).list();
        } else if (!CacheUtils.isEmpty(leve1) &&
                !CacheUtils.isEmpty(leve2) &&
                CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("2")).where(DBCardBeanDao.Properties.Level2.eq(leve1)).where(DBCardBeanDao.Properties.SubLevel.eq(leve2)).list();
        } else if (!CacheUtils.isEmpty(leve1) &&
                CacheUtils.isEmpty(leve2) &&
                !CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("2")).where(DBCardBeanDao.Properties.Level2.eq(leve1)).where(DBCardBeanDao.Properties.SubKeyword.eq(keyword)).list();
        } else if (CacheUtils.isEmpty(leve1) &&
                !CacheUtils.isEmpty(leve2) &&
                !CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("2")).where(DBCardBeanDao.Properties.SubLevel.eq(leve2)).where(DBCardBeanDao.Properties.SubKeyword.eq(keyword)).list();
        } else if (!CacheUtils.isEmpty(leve1) &&
                !CacheUtils.isEmpty(leve2) &&
                !CacheUtils.isEmpty(keyword)
        ) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("2")).where(DBCardBeanDao.Properties.Level2.eq(leve1)).where(DBCardBeanDao.Properties.SubLevel.eq(leve2)).where(DBCardBeanDao.Properties.SubKeyword.eq(keyword)).list();
        } else if (
                CacheUtils.isEmpty(leve1) &&
                        CacheUtils.isEmpty(leve2) &&
                        CacheUtils.isEmpty(keyword)) {
            // With all three arguments empty, every Type "2" card is returned.
            return qb.where(DBCardBeanDao.Properties.Type.eq("2")).list();
        }
        return new ArrayList<>();
    }


    /**
     * Lists Type "1" cards. An empty school, or the literal "全国学校", returns all of them; any other
     * value returns only rows whose Region equals school exactly.
     */
    public static List<DBCardBean> listSchoolCards(String school) {
        QueryBuilder<DBCardBean> qb = TrainDbManager.getInstance().getSession().queryBuilder(DBCardBean.class);
        // The || short-circuits, so equals runs only when CacheUtils.isEmpty returns false.
        if (CacheUtils.isEmpty(school) || school.equals("全国学校")) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("1")).list();
        }
        return qb.where(DBCardBeanDao.Properties.Type.eq("1")).where(DBCardBeanDao.Properties.Region.eq(school)).list();
    }

    /**
     * Same shape as listSchoolCards but for Type "3", with "全国医院" as the value that drops the
     * Region filter.
     */
    public static List<DBCardBean> listHospitalCards(String hospital) {
        QueryBuilder<DBCardBean> qb = TrainDbManager.getInstance().getSession().queryBuilder(DBCardBean.class);
        if (CacheUtils.isEmpty(hospital) || hospital.equals("全国医院")) {
            return qb.where(DBCardBeanDao.Properties.Type.eq("3")).list();
        }
        return qb.where(DBCardBeanDao.Properties.Type.eq("3")).where(DBCardBeanDao.Properties.Region.eq(hospital)).list();
    }

    /**
     * Plain equality on Type with the caller's code. There is no empty check, so the argument goes
     * to eq as given.
     */
    public static List<DBCardBean> listCardsByType(String type) {
        QueryBuilder<DBCardBean> qb = TrainDbManager.getInstance().getSession().queryBuilder(DBCardBean.class);
        return qb.where(DBCardBeanDao.Properties.Type.eq(type)).list();
    }

    /**
     * Matches rows whose Type equals type and whose Name or Level3 contains keyword as a
     * substring. For example, keyword "ab" becomes the pattern %ab%, and any % or _ inside keyword
     * keeps its LIKE meaning.
     */
    public static List<DBCardBean> searchCardsByKeyword(String type,String keyword) {
        QueryBuilder<DBCardBean> qb = TrainDbManager.getInstance().getSession().queryBuilder(DBCardBean.class);
        // whereOr wraps its two conditions as one parenthesised OR group, which is ANDed with the
        // Type condition.
        return qb.where(DBCardBeanDao.Properties.Type.eq(type)).whereOr(
                DBCardBeanDao.Properties.Name.like("%"+keyword+"%"),
                DBCardBeanDao.Properties.Level3.like("%"+keyword+"%")
        ).list();
    }

}

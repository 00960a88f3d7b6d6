/*
 * Keeps the device uid, its activation time and the current account as static state, saving each
 * to StorageCenter and copying it into plain files in an internal and an external directory. init
 * must run first: it creates both directories, restores "uid|actTime" from StorageCenter, else
 * from the uid files, else from a newly hashed device id, and reports an Act event while actTime
 * is 0. loadAccount then takes the current account from the same three sources, and creates and
 * saves an empty one if none decodes. Every setter changes currentAccount and calls saveAccount,
 * which writes StorageCenter at once and the files later through AccountWriteTask.
 */
package com.dataeye.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.dataeye.model.Account;
import com.dataeye.codec.BinaryReader;
import com.dataeye.codec.Codec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class AgentCore {
    /**
     * Both paths end with a separator, so file names are appended directly; they stay empty until
     * init runs.
     */
    public static String internalDir = "";
    public static String externalDir = "";
    public static String uidFileName = "uid";
    /**
     * Set by init from the stored "uid|actTime" pair; SyncConfig.fetchOnlineConfig sends it as the
     * request uid.
     */
    public static String uid = "";
    /**
     * 0 means not activated; isActivated and init rely on this.
     */
    public static int actTime = 0;
    /**
     * Count of distinct ids in DC_ACCOUNT_LIST, recomputed on each loadAccount.
     */
    public static int accountCount = 0;
    /**
     * Null until loadAccount runs and again after clearAccount; the setters below use it without a
     * check, so they throw NullPointerException when no account is loaded.
     */
    private static Account currentAccount = null;

    public static void saveActTime(int time) {
        // Stored as "uid|time", the format loadUidActTime splits; e.g. uid "ab" and time 5 give
        // "ab|5". actTime changes only after both stores are written.
        String val = uid + "|" + time;
        StorageCenter.putString("DC_UID_ActTime", val);
        writeUid(val);
        actTime = time;
    }

    public static void saveAccountTime(long duration) {
        currentAccount.setDuration(duration);
        saveAccount(currentAccount);
    }

    public static void init(Context context) {
        // ensureDir creates this directory because the FileWriter in writeFile does not create
        // missing parent directories.
        internalDir = context.getFilesDir().getAbsolutePath() + File.separator + ".dataeye" + File.separator;
        ensureDir(internalDir);

        String packageName = context.getApplicationContext().getPackageName();
        // The external copy sits under the package name, so each app on a device keeps its own
        // files.
        externalDir = Utils2.getExternalRootPath(context) + File.separator + packageName + File.separator + ".dataeye" + File.separator;
        ensureDir(externalDir);

        // Must run after both directories are set, because loadUidActTime reads and rewrites the
        // uid files in them.
        final String[] strs = loadUidActTime();
        uid = strs[0];
        // Example: "ab|0" gives uid "ab" and actTime 0, so the check below reports an activation
        // event.
        actTime = Integer.valueOf(strs[1]);

        if (!isActivated()) {
            EventReporter.report(EventType.Act);
        }
    }

    /**
     * Synchronized so concurrent setters do not interleave their saves; the preference write
     * happens at once, the file copies later on the HandlerHolder handler.
     */
    public synchronized static void saveAccount(Account account) {
        // The same hash serves as the preference suffix DC_ACCOUNT_<hash> and as the file name.
        String key = hashAccountKey(account.getAccountId());
        String val = Codec.encode(account.toByteArray());
        StorageCenter.putString("DC_ACCOUNT_" + key, val);

        // 异步保存
        Handler handler = HandlerHolder.getHandler();
        // The task captures key and val now, so later changes to the account do not alter this
        // write.
        handler.post(new AccountWriteTask(key, val));
    }


    public static void loadAccount(String accountId) {
        Account account = null;
        String key = hashAccountKey(accountId);
        // Lookup order is preferences, then the internal file, then the external file; a later
        // source is tried only while the value is still empty, and readFile's null on failure
        // counts as empty.
        String val = StorageCenter.getString("DC_ACCOUNT_" + key, "");
        if (TextUtils.isEmpty(val)) {
            val = readFile(internalDir + key);
        }

        if (TextUtils.isEmpty(val) && isExternalMounted()) {
            val = readFile(externalDir + key);
        }

        // 处理账户数据，解码
        if (!TextUtils.isEmpty(val)) {
            // Any decode or parse failure is logged and leaves account null, which falls through
            // to a new account below.
            try {
                byte[] data = Codec.decode(val);
                BinaryReader reader = new BinaryReader(data);
                account = new Account();
                account.readFrom(reader);
            } catch (Throwable e) {
                Logger.debug("[DCAgent.findAccount error]:" + e.getMessage());
            }
        }

        // 没有找到账户数据，使用空数据
        if (account == null) {
            // A missing or unreadable record is replaced by a blank account that holds only the
            // id, saved so the next load finds it.
            account = new Account();
            account.setAccountId(accountId);
            saveAccount(account);
        }

        currentAccount = account;
        // Adds the id to the account list and refreshes accountCount.
        saveAccountList(accountId);

        // Reports a Reg event on every load while the account's register time is 0.
        if (!hasRegistered()) {
            EventReporter.report(EventType.Reg);
        }
    }

    /**
     * 判断应用是否有激活过
     */
    public static boolean isActivated() {
        return actTime != 0;
    }

    public static String getUid() {
        return uid;
    }

    public static void setAccountLevel(int level) {
        currentAccount.setLevel(level);
        saveAccount(currentAccount);
    }

    /**
     * 同步写文件
     *
     * @param path    文件路径
     * @param content 文件内容
     */
    static void writeFile(String path, String content) {
        // FileWriter(path) truncates the file, so the content replaces what was there. Every
        // failure, including a missing directory, is swallowed, so callers get no signal.
        FileWriter writer = null;
        try {
            writer = new FileWriter(path);
            writer.append(content);
            writer.flush();
        } catch (Exception e) {
            // 写入失败时忽略
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // 关闭失败时忽略
                }
            }
        }
    }

    public static void setAccountGroup(int group) {
        currentAccount.setGroup(group);
        saveAccount(currentAccount);
    }

    public static void setAccountToken(String token) {
        currentAccount.setToken(token);
        saveAccount(currentAccount);
    }

    public static boolean hasAccount() {
        return null != currentAccount;
    }

    public static void setAccountName(String name) {
        currentAccount.setName(name);
        saveAccount(currentAccount);
    }

    public static void setAccountScore(int score) {
        currentAccount.setScore(score);
        saveAccount(currentAccount);
    }

    public static void addAccountItem(String item) {
        String items = currentAccount.getItems();
        if (TextUtils.isEmpty(items)) {
            // Items are kept as a comma-wrapped list so each one can be matched as ",item,":
            // adding "a" to an empty list gives ",a,", then "b" gives ",a,b,", and adding "a"
            // again finds ",a," and saves nothing.
            items = "," + item + ",";
            currentAccount.setItems(items);
            saveAccount(currentAccount);
        } else if (items.indexOf("," + item + ",") < 0) {
            items += (item + ",");
            currentAccount.setItems(items);
            saveAccount(currentAccount);
        }
    }

    public static boolean hasRegistered() {
        return currentAccount.getRegisterTime() != 0;
    }

    public static void setAccountStatus(int status) {
        currentAccount.setStatus(status);
        saveAccount(currentAccount);
    }

    public static void removeAccountItem(String item) {
        String items = currentAccount.getItems();
        if (!TextUtils.isEmpty(items)) {
            if (items.indexOf("," + item + ",") > -1) {
                // Replacing ",item," with "," keeps the wrapping commas: ",a,b," minus "a" gives
                // ",b,", and ",a," minus "a" gives ",".
                items = items.replace("," + item + ",", ",");
                currentAccount.setItems(items);
                saveAccount(currentAccount);
            }
        }
    }

    public static boolean hasPaid() {
        return currentAccount.getPayTime() != 0;
    }

    public static String getAccountId() {
        return currentAccount != null ? currentAccount.getAccountId() : "";
    }

    public static void setAccountFlag(int flag) {
        currentAccount.setFlag(flag);
        saveAccount(currentAccount);
    }

    private static void saveAccountList(String accountId) {
        String storedAccounts = StorageCenter.getString("DC_ACCOUNT_LIST", "");
        // The stored list has no leading comma, e.g. "x,y,", so one is prefixed before searching
        // for ",id,". Adding "z" gives "x,y,z,".
        if (TextUtils.isEmpty(storedAccounts) || ("," + storedAccounts).indexOf("," + accountId + ",") < 0) {
            storedAccounts = storedAccounts + accountId + ",";
            StorageCenter.putString("DC_ACCOUNT_LIST", storedAccounts);
        }

        // split drops the trailing empty element, so "x,y,z," gives an accountCount of 3.
        final String[] accounts = storedAccounts.split(",");
        accountCount = accounts.length;
    }

    public static Account getAccount() {
        // Never returns null, but the new Account returned when none is loaded is not kept, so
        // changes made to it are lost.
        return currentAccount == null ? new Account() : currentAccount;
    }

    private static String hashAccountKey(String key) {
        return Utils2.hash(key);
    }

    public static void setAccountRank(int rank) {
        currentAccount.setRank(rank);
        saveAccount(currentAccount);
    }

    public static void clearAccount() {
        // After this, the setters, hasRegistered and hasPaid throw until loadAccount runs again.
        currentAccount = null;
    }

    /**
     * 写uid到磁盘
     */
    private static void writeUid(String value) {
        // Written to both places so loadUidActTime can recover the value from either file when the
        // preferences are empty.
        writeFile(internalDir + uidFileName, value);
        if (isExternalMounted()) {
            writeFile(externalDir + uidFileName, value);
        }
    }

    /**
     * 读取文件
     *
     * @param path 文件路径
     * @return 文件内容
     */
    private static String readFile(String path) {
        String line = null;
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(path));
            // Only the first line is read; on any error the result stays null.
            line = br.readLine();
            Logger.debug("[StorageCenter.readFrom],read uid success:" + path);
        } catch (Exception e) {
            Logger.debug("[StorageCenter.readFrom],error:" + e.getMessage());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Logger.debug("[StorageCenter.readFrom],error:" + e.getMessage());
                }
            }
        }
        return line;
    }

    public static void accumulateAccount() {
        // Adds the session duration to the running total, e.g. a total of 100 and a duration of 20
        // give 120.
        long acc = currentAccount.getTotalDuration() + currentAccount.getDuration();
        currentAccount.setTotalDuration(acc);
        currentAccount.setDuration(currentAccount.getDuration());
        saveAccount(currentAccount);
    }

    private static void ensureDir(String dir) {
        File f = new File(dir);
        if (!f.exists()) {
            // The result of mkdirs is ignored; if creation fails, later writes into this directory
            // fail silently in writeFile.
            f.mkdirs();
        }
    }

    /**
     * 检测外部储存卡是否可用
     */
    public static boolean isExternalMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 根据mac、device id及机型信息生成dc标识
     */
    public static String buildDeviceUid() {
        final String mac = DeviceInfo.mac;
        final String did = DeviceInfo.deviceId;
        final String aid = Build.BRAND + Build.BOARD + Build.CPU_ABI + Build.CPU_ABI2 + Build.MANUFACTURER;

        final StringBuilder sb = new StringBuilder();
        // Each part gets a digit marker so different splits of the same characters give different
        // strings: mac "ab" with an empty id differs from mac "a" with id "b".
        sb.append("0").append(mac);
        sb.append("1").append(did);
        sb.append("2").append(aid);
        sb.append("3").append("");

        final String auth = sb.toString();
        final String t = Utils2.hash(auth);

        // Hashes twice; the second input is the first hash followed by the raw string.
        return Utils2.hash(t + auth);
    }

    /**
     * 加载uid和acttime
     *
     * @return 返回uid|time
     */
    private static String[] loadUidActTime() {
        // Priority is preferences, then the uid files, then a newly built device uid with
        // activation time 0.
        String ret = StorageCenter.getString("DC_UID_ActTime", null);
        if (TextUtils.isEmpty(ret)) {
            ret = readUidFromStorage();

            if (TextUtils.isEmpty(ret)) {
                String u = AgentCore.buildDeviceUid();
                ret = u + "|0";
                writeUid(ret);  // Android要判断是否挂载外部存储
            } else {
                // A value recovered from a file is copied back into preferences so the next start
                // finds it there.
                StorageCenter.putString("DC_UID_ActTime", ret);
            }
        } else {
            // Preferences took precedence, so the files are rewritten from them, which restores
            // any file copy that was removed.
            writeUid(ret);  // Android要判断是否挂载外部存储
        }

        // The bar is escaped because split takes a regex; "ab|0" becomes ["ab", "0"].
        String[] ss = ret.split("\\|");
        return ss;
    }

    /**
     * 从文件存储读取uid
     *
     * @return uid|activate_time
     */
    private static String readUidFromStorage() {
        String ret = readFile(internalDir + uidFileName);
        // The external file is read even when storage is not mounted; readFile then returns null.
        if (TextUtils.isEmpty(ret)) {
            ret = readFile(externalDir + uidFileName);
        }
        return ret;
    }
}

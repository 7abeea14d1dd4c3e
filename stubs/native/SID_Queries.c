/*
 * Stand-in for SID_Queries.dll and the Windows service registry it reads, neither of which can be
 * had here. Built as a Linux shared library under the DLL's name, so that the bridges
 * W32LocateSidNative and w32AvailSIDNative load it unchanged.
 *
 * The registry is the text file named by the environment variable SID_QUERIES_REGISTRY: one
 * service a line, NAME=IMAGE PATH; blank lines are skipped. A database service is named
 * OracleService<SID>, and its home is its image path before \bin\ORACLE.EXE.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

#define SERVICE_PREFIX "OracleService"
#define ORACLE_EXE "\\bin\\ORACLE.EXE"

struct registry
{
	char *text;		/* the whole file, cut into lines in place */
	int count;		/* number of OracleService<SID> lines */
	char **sids;		/* the SID of each, in file order */
	char **homes;		/* the image path of each, cut before \bin\ORACLE.EXE */
	const char *fault;	/* key of the first faulty line, or NULL */
};

static void
throwNative(JNIEnv *env, const char *key)
{
	jclass cls = (*env)->FindClass(env, "oracle/sysman/oii/oiil/OiilNativeException");

	if (cls != NULL)
		(*env)->ThrowNew(env, cls, key);
}

/* Reads the whole registry file; NULL when the variable is unset or the file can't be read. */
static char *
readRegistry(void)
{
	const char *path = getenv("SID_QUERIES_REGISTRY");
	FILE *f = path != NULL ? fopen(path, "r") : NULL;
	char *text = NULL;
	size_t len = 0, n;

	if (f == NULL)
		return NULL;
	do
	{
		text = realloc(text, len + BUFSIZ + 1);
		n = fread(text + len, 1, BUFSIZ, f);
		len += n;
	} while (n > 0);
	text[len] = '\0';
	if (ferror(f))
	{
		free(text);
		text = NULL;
	}
	fclose(f);
	return text;
}

/* Reads and parses the registry; 0 when it can't be read. */
static int
loadRegistry(struct registry *reg)
{
	char *line, *next, *eq, *exe;
	int lines = 1;

	if ((reg->text = readRegistry()) == NULL)
		return 0;
	for (line = reg->text; (line = strchr(line, '\n')) != NULL; line++)
		lines++;
	reg->sids = malloc(lines * sizeof(char *));
	reg->homes = malloc(lines * sizeof(char *));
	reg->count = 0;
	reg->fault = NULL;

	for (line = reg->text; line != NULL; line = next)
	{
		if ((next = strchr(line, '\n')) != NULL)
			*next++ = '\0';
		line[strcspn(line, "\r")] = '\0';
		if (line[strspn(line, " \t")] == '\0')
			continue;
		if ((eq = strchr(line, '=')) == NULL)
		{
			if (reg->fault == NULL)
				reg->fault = "SidQueriesInvalidServiceException";
			continue;
		}
		*eq = '\0';
		if (strncasecmp(line, SERVICE_PREFIX, strlen(SERVICE_PREFIX)) != 0)
			continue;
		if ((exe = strcasestr(eq + 1, ORACLE_EXE)) != NULL)
			*exe = '\0';
		else if (reg->fault == NULL)
			reg->fault = "SidQueriesUnexpectedImagePathException";
		reg->sids[reg->count] = line + strlen(SERVICE_PREFIX);
		reg->homes[reg->count++] = eq + 1;
	}
	return 1;
}

static void
freeRegistry(struct registry *reg)
{
	free(reg->text);
	free(reg->sids);
	free(reg->homes);
}

static jobjectArray
toStringArray(JNIEnv *env, const char **strings, int count)
{
	jclass stringClass = (*env)->FindClass(env, "java/lang/String");
	jobjectArray result = (*env)->NewObjectArray(env, count, stringClass, NULL);
	int i;

	for (i = 0; i < count; i++)
	{
		jstring s = (*env)->NewStringUTF(env, strings[i]);
		(*env)->SetObjectArrayElement(env, result, i, s);
		(*env)->DeleteLocalRef(env, s);
	}
	return result;
}

/* Each database service's SID and then its home, in file order. */
JNIEXPORT jobjectArray JNICALL
Java_W32LocateSidNative_w32LocateSidHome(JNIEnv *env, jobject self)
{
	struct registry reg;
	const char **pairs;
	jobjectArray result = NULL;
	int i;

	if (!loadRegistry(&reg))
	{
		throwNative(env, "SidQueriesGetAllServicesException");
		return NULL;
	}
	if (reg.fault != NULL)
		throwNative(env, reg.fault);
	else
	{
		pairs = malloc((2 * reg.count + 1) * sizeof(char *));
		for (i = 0; i < reg.count; i++)
		{
			pairs[2 * i] = reg.sids[i];
			pairs[2 * i + 1] = reg.homes[i];
		}
		result = toStringArray(env, pairs, 2 * reg.count);
		free(pairs);
	}
	freeRegistry(&reg);
	return result;
}

/* Of ORCL and ORCL1 to ORCL9, in that order, those that no database service holds. */
JNIEXPORT jobjectArray JNICALL
Java_w32AvailSIDNative_getAvailableSID(JNIEnv *env, jobject self, jstring oracle_home,
				       jstring oracle_base)
{
	static const char *candidates[] = {"ORCL", "ORCL1", "ORCL2", "ORCL3", "ORCL4",
					   "ORCL5", "ORCL6", "ORCL7", "ORCL8", "ORCL9"};
	const char *available[10];
	struct registry reg;
	int i, j, count = 0;

	if (!loadRegistry(&reg))
	{
		throwNative(env, "RegistryAccessErrorException");
		return NULL;
	}
	for (i = 0; i < 10; i++)
	{
		for (j = 0; j < reg.count && strcasecmp(reg.sids[j], candidates[i]) != 0; j++)
			;
		if (j == reg.count)
			available[count++] = candidates[i];
	}
	freeRegistry(&reg);
	if (count == 0)
	{
		throwNative(env, "AllSIDsUsedException");
		return NULL;
	}
	return toStringArray(env, available, count);
}

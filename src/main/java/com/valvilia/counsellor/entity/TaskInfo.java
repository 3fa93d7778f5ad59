package com.valvilia.counsellor.entity;

/**
 * An answer of the backend, filled by Gson.
 */
public class TaskInfo {
}

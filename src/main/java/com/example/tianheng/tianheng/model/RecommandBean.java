package com.example.tianheng.tianheng.model;

/**
 * Answer type named by an unused view contract in shenxing/mine/presenter/contract.
 */
public class RecommandBean {
}
